/*
 * Exposes class_3499's blockInfoLists field for reading and its size field for writing, through
 * accessor methods that Mixin generates.
 */
package net.torlazo.noteblocktweaker.mixin;

import java.util.List;

import net.minecraft.class_2382;
import net.minecraft.class_3499;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3499.class)
public interface StructureTemplateAccessor {
    @Accessor("blockInfoLists")
    List<class_3499.class_5162> noteblocktweaker$blockInfoLists();

    /**
     * Only a setter is generated for size, and the given class_2382 replaces the stored field
     * value.
     */
    @Accessor("size")
    void noteblocktweaker$setSize(class_2382 size);
}
