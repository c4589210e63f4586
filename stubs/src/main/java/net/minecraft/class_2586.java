// Stand-in for Minecraft's BlockEntity (class_2586): data at a position that follows its block state.
package net.minecraft;

public abstract class class_2586 {
    private final class_2338 pos;
    private class_2680 cachedState;
    private class_1937 world;
    private class_9323 components = class_9323.EMPTY;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.cachedState = state;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    /** Loads saved data. */
    public final void method_58690(class_11368 view) {
        method_11014(view);
    }

    /** Saves this entity's data into a new compound. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_2487.View(nbt));
        return nbt;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    public void method_31664(class_2680 state) {
        cachedState = state;
    }

    public final void method_58684(class_9323 components) {
        this.components = components;
    }

    public class_9323 getComponents() {
        return components;
    }

    /** The stand-in keeps no save to mark. */
    public void method_5431() {
    }

    /** The world drops a removed entity; the stand-in keeps nothing more of it. */
    public void method_11012() {
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_1937 method_10997() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public class_2680 method_11010() {
        return cachedState;
    }
}
