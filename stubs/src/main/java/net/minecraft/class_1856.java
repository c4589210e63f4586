// Stand-in for Minecraft's Ingredient (class_1856): what a recipe slot accepts, as its JSON.
package net.minecraft;

public final class class_1856 {
    private final String json;

    private class_1856(String json) {
        this.json = json;
    }

    public static class_1856 method_8106(class_6885<class_1792> tag) {
        return new class_1856("#" + ((class_6885.class_6888<class_1792>) tag).tag().id());
    }

    public String json() {
        return json;
    }
}
