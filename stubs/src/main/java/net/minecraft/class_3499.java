// Stand-in for Minecraft's StructureTemplate (class_3499): block infos placed relative to a position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    private final List<class_5162> field_15586 = new ArrayList<>();
    private class_2382 field_15587 = new class_2382(0, 0, 0);

    /**
     * Puts each block of the first list at pos plus its offset turned about the placement's pivot, with
     * its state turned the same way, and loads each info's NBT into the block entity placed there.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placement, class_5819 random, int flags) {
        if (field_15586.isEmpty()) {
            return false;
        }
        for (class_3501 info : field_15586.get(0).infos) {
            class_2338 target = pos.method_10081(placement.rotation().rotate(info.comp_1341(), placement.position()));
            world.method_8652(target, info.comp_1342().rotate(placement.rotation()), flags);
            class_2586 blockEntity = world.method_8321(target);
            if (info.comp_1343() != null && blockEntity != null) {
                blockEntity.method_58690(new class_2487.View(info.comp_1343()));
            }
        }
        return true;
    }

    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }

    public static final class class_5162 {
        private final List<class_3501> infos;

        class_5162(List<class_3501> infos) {
            this.infos = infos;
        }
    }
}
