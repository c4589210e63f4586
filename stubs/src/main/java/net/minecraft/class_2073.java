// Stand-in for Minecraft's ItemPredicate (class_2073): which items match, as its JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public record class_2073(JsonElement items) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("items", items);
        return json;
    }

    public static class class_2074 {
        private JsonElement items;

        public static class_2074 method_8973() {
            return new class_2074();
        }

        /**
         * itemLookup is ignored here; Minecraft resolves the tag through it.
         */
        public class_2074 method_8975(class_7871<class_1792> itemLookup, class_6862<class_1792> tag) {
            items = new JsonPrimitive("#" + tag.id());
            return this;
        }

        public class_2074 method_8977(class_7871<class_1792> itemLookup, class_1935... items) {
            JsonArray ids = new JsonArray();
            for (class_1935 item : items) {
                ids.add(String.valueOf(class_7923.ITEM.getId((class_1792) item)));
            }
            this.items = ids.size() == 1 ? ids.get(0) : ids;
            return this;
        }

        public class_2073 method_8976() {
            return new class_2073(items);
        }
    }
}
