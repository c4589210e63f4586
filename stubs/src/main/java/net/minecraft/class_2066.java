// Stand-in for Minecraft's InventoryChangedCriterion (class_2066): met when the inventory holds items.
package net.minecraft;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2066 {
    /**
     * Holds only items; Minecraft's conditions also carry player and slot predicates.
     */
    public record class_2068(List<class_2073> items) {
        public static class_175<class_2068> method_8957(class_2073... items) {
            JsonArray predicates = new JsonArray();
            for (class_2073 item : items) {
                predicates.add(item.toJson());
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return new class_175<>("minecraft:inventory_changed", new class_2068(List.of(items)), conditions);
        }
    }
}
