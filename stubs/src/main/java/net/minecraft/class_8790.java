// Stand-in for Minecraft's RecipeExporter (class_8790): takes each recipe and its unlocking advancement.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void accept(class_2960 recipeId, JsonObject recipe, class_2960 advancementId, JsonObject advancement);
}
