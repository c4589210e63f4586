// Stand-in for Minecraft's RecipeCategory (class_7800).
package net.minecraft;

public enum class_7800 {
    field_40638("tools", "equipment");

    /** The folder of the recipe's unlocking advancement. */
    public final String folder;
    /** The crafting book category written in the recipe. */
    public final String bookCategory;

    class_7800(String folder, String bookCategory) {
        this.folder = folder;
        this.bookCategory = bookCategory;
    }
}
