// Stand-in for Minecraft's Block (class_2248): a default state, placement, neighbour updates and the
// instrument that a note block above it plays.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2766 instrument;
    private final class_2680 defaultState;

    public class_2248(class_2766 instrument, class_2769<?>... properties) {
        this.instrument = instrument;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            values.put(property, property.values().get(0));
        }
        this.defaultState = new class_2680(this, values);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    /** The instrument of a note block standing on this block. */
    public class_2766 instrument() {
        return instrument;
    }

    /** The state a player places at pos. */
    public class_2680 getPlacementState(class_1937 world, class_2338 pos) {
        return defaultState;
    }

    /** The state at pos after the block at neighbor changed. */
    public class_2680 neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2338 neighbor) {
        return state;
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.getId(this) + "}";
    }
}
