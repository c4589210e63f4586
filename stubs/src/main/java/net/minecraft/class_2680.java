// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    @Override
    protected class_2680 create(Map<class_2769<?>, Comparable<?>> values) {
        return new class_2680(owner, values);
    }

    /** This state with every facing turned by rotation. */
    public class_2680 rotate(class_2470 rotation) {
        // The game asks the block, which by default returns the state unchanged, whereas this
        // turns every Direction value.
        Map<class_2769<?>, Comparable<?>> turned = new LinkedHashMap<>(values);
        turned.replaceAll((property, value) -> value instanceof class_2350 facing ? rotation.rotate(facing) : value);
        return create(turned);
    }
}
