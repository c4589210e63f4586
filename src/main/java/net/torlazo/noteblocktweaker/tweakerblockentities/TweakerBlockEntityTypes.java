/*
 * Creates and registers, on class load, the block entity type that attaches UnflatNoteBlockEntity
 * to a block. The builder links the entity's constructor to one block only.
 */
package net.torlazo.noteblocktweaker.tweakerblockentities;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class TweakerBlockEntityTypes {
    private static <T extends class_2591<?>> T register(String name, T blockEntityType) {
        // The registry call hands back the object it was given, so the static field holds the
        // registered type under noteblocktweaker:unflat_note_block.
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("noteblocktweaker", name), blockEntityType);
    }

    public static final class_2591<UnflatNoteBlockEntity> UNFLAT_NOTEBLOCK = register(
            "unflat_note_block",
            FabricBlockEntityTypeBuilder.create(UnflatNoteBlockEntity::new, class_2246.field_10179)
                    .build()
    );

    public static void initialize() {
        // get the class to run, not really anything else.
    }
}
