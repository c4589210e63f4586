// Stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447): builds a shaped recipe and the
// advancement that unlocks it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2447 {
    private final class_7800 category;
    private final class_1935 output;
    private final JsonArray pattern = new JsonArray();
    private final Map<Character, String> keys = new TreeMap<>();
    private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output) {
        this.category = category;
        this.output = output;
    }

    public static class_2447 method_10437(class_7871<class_1792> itemLookup, class_7800 category, class_1935 output) {
        return new class_2447(category, output);
    }

    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * A repeated or blank symbol here just replaces or adds a key, whereas the game's builder
     * throws IllegalArgumentException for either.
     */
    public class_2447 method_10428(Character key, class_1856 ingredient) {
        keys.put(key, ingredient.json());
        return this;
    }

    public class_2447 method_10434(Character key, class_1935 item) {
        keys.put(key, String.valueOf(class_7923.ITEM.getId((class_1792) item)));
        return this;
    }

    public class_2447 method_10429(String name, class_175<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Hands the recipe, named after its output item, and its advancement to exporter. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = class_7923.ITEM.getId((class_1792) output);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.bookCategory);
        JsonObject key = new JsonObject();
        keys.forEach((symbol, ingredient) -> key.addProperty(String.valueOf(symbol), ingredient));
        recipe.add("key", key);
        recipe.add("pattern", pattern);
        JsonObject result = new JsonObject();
        result.addProperty("count", 1);
        result.addProperty("id", id.toString());
        recipe.add("result", result);

        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        JsonObject hasRecipe = new JsonObject();
        hasRecipe.add("conditions", unlocked);
        hasRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject criteriaJson = new JsonObject();
        criteriaJson.add("has_the_recipe", hasRecipe);
        JsonArray requirement = new JsonArray();
        requirement.add("has_the_recipe");
        criteria.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.toJson());
            requirement.add(name);
        });
        JsonArray requirements = new JsonArray();
        requirements.add(requirement);
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        advancement.add("criteria", criteriaJson);
        advancement.add("requirements", requirements);
        advancement.add("rewards", rewards);
        exporter.accept(id, recipe, class_2960.method_60655(id.getNamespace(), "recipes/" + category.folder + "/" + id.getPath()), advancement);
    }
}
