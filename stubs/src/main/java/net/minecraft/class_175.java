// Stand-in for Minecraft's AdvancementCriterion (class_175): a trigger and its conditions, as JSON.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_175<T>(String trigger, T conditions, JsonObject conditionsJson) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("conditions", conditionsJson);
        json.addProperty("trigger", trigger);
        return json;
    }
}
