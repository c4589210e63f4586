/*
 * Retags and rebuilds every note block that shares oldTag. The constructor reads the new tag from
 * the entity at blockPos when it runs. placeChangedDelay then visits each position carrying
 * oldTag, optionally sets its note to changedNote, replaces the block below with baseBlockState
 * and writes the new tag.
 */
package net.torlazo.noteblocktweaker.delay;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;

public class DelayTuner {
    private int changedNote;
    private class_1937 world;
    private String tag;
    private String oldTag;
    private class_2680 baseBlockState;
    private boolean syncNote;

    public DelayTuner(class_1937 world, String oldTag, class_2338 blockPos, int changedNote) {
        // This form copies the base from under blockPos and syncs the note, while the
        // five-argument form takes an explicit base and leaves notes as they are.
        this(world, oldTag, blockPos, changedNote, world.method_8320(blockPos.method_10074()), true);
    }

    public DelayTuner(class_1937 world, String oldTag, class_2338 blockPos, int changedNote, class_2680 baseBlockState) {
        this(world, oldTag, blockPos, changedNote, baseBlockState, false);
    }

    private DelayTuner(class_1937 world, String oldTag, class_2338 blockPos, int changedNote, class_2680 baseBlockState, boolean syncNote) {
        this.changedNote = changedNote;
        this.world = world;
        // blockPos must hold an UnflatNoteBlockEntity or the cast fails.
        UnflatNoteBlockEntity unflatNoteBlockEntity = (UnflatNoteBlockEntity) world.method_8321(blockPos);
        this.tag = unflatNoteBlockEntity.getIdenticalTag();
        this.oldTag = oldTag;
        this.baseBlockState = baseBlockState;
        this.syncNote = syncNote;
    }

    public void placeChangedDelay(){
        // Positions are fetched by oldTag before the loop retags any entity.
        List<class_2338> group = UnflatNoteBlockEntity.findPositionsByTag(oldTag);
        for(class_2338 p: group){
            if (syncNote) {
                world.method_8652(p, world.method_8320(p).method_11657(class_2428.field_11324, changedNote), 3);
            }
            // Each block is set with flag 3; the tag write assumes every position still holds an
            // UnflatNoteBlockEntity.
            world.method_8652(p.method_10074(), baseBlockState, 3);
            UnflatNoteBlockEntity delayEntity = (UnflatNoteBlockEntity) world.method_8321(p);
            delayEntity.setIdenticalTag(tag);
        }
    }
}
