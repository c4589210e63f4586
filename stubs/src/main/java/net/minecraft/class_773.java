// Stand-in for Minecraft's BlockModels (class_773): a cube model per block, textured block/<block id path>.
package net.minecraft;

import java.util.List;

public class class_773 {
    public class_1087 method_3335(class_2680 state) {
        // Every block becomes a cube textured block/<id path>, not its baked model.
        class_1058 sprite = new class_1058(class_2960.method_60654("block/" + class_7923.field_41175.getId(state.method_26204()).getPath()));
        class_10889 part = side -> side == null ? List.of() : List.of(new class_777(side, sprite));
        return new class_1087() {
            @Override
            public List<class_10889> method_68512(class_5819 random) {
                return List.of(part);
            }

            @Override
            public class_1058 method_68511() {
                return sprite;
            }
        };
    }
}
