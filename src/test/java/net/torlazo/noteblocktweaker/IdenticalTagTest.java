/*
 * Tests the identical tag that groups note block entities, which the delay tools rest on. Each new
 * note block gets a tag of its own. Copies placed by DelayGenerator share the main block's tag.
 * setIdenticalTag moves a block to another group, and the tag is kept when entity data is saved
 * and loaded. Every check goes through findPositionsByTag, so a block that is removed must drop
 * out of its results.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.torlazo.noteblocktweaker.delay.DelayGenerator;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;
import org.junit.jupiter.api.Test;

/** The note block entity's tag and the group rules that the delay tools rest on. */
class IdenticalTagTest extends GameTestBase {
    @Test
    void eachNewNoteBlockGetsATagOfItsOwnAndKeepsIt() {
        noteBlock(POS, "dirt");
        noteBlock(at(5, 64, 5), "dirt");
        String tag = entity(POS).getIdenticalTag();
        // Reading the tag twice gives the same value, so it is not made afresh on each call.
        assertEquals(tag, entity(POS).getIdenticalTag());
        assertNotEquals(tag, entity(at(5, 64, 5)).getIdenticalTag());
        assertEquals(List.of(POS), UnflatNoteBlockEntity.findPositionsByTag(tag));
    }

    @Test
    void placedCopiesJoinTheMainBlocksGroupAndABrokenOneLeavesIt() {
        noteBlock(POS, "dirt");
        // These are the same values that track() sends: volume 5, duration 3 and rotation 0. The
        // copies therefore land on COPY_1 and COPY_2, placed here without the network.
        DelayGenerator generator = new DelayGenerator(GAME.serverWorld, POS, 5, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        generator.calculate();
        generator.placeTemplate(GAME.serverWorld);
        String tag = entity(POS).getIdenticalTag();
        assertEquals(Set.of(POS, COPY_1, COPY_2), Set.copyOf(UnflatNoteBlockEntity.findPositionsByTag(tag)));

        // Replacing a copy with air must take it out of the group.
        GAME.place(COPY_1, class_2246.AIR.method_9564());
        assertEquals(Set.of(POS, COPY_2), Set.copyOf(UnflatNoteBlockEntity.findPositionsByTag(tag)));
    }

    @Test
    void setIdenticalTagMovesABlockToAnotherGroup() {
        noteBlock(POS, "dirt");
        noteBlock(at(5, 64, 5), "dirt");
        String oldTag = entity(at(5, 64, 5)).getIdenticalTag();
        entity(at(5, 64, 5)).setIdenticalTag(entity(POS).getIdenticalTag());
        assertEquals(Set.of(POS, at(5, 64, 5)), Set.copyOf(UnflatNoteBlockEntity.findPositionsByTag(entity(POS).getIdenticalTag())));
        // After the move, the old tag has no members left.
        assertEquals(List.of(), UnflatNoteBlockEntity.findPositionsByTag(oldTag));
    }

    @Test
    void theTagSurvivesSavingAndLoading() {
        noteBlock(POS, "dirt");
        String tag = entity(POS).getIdenticalTag();
        class_2487 saved = entity(POS).method_38244(class_7225.class_7874.REGISTRIES);

        noteBlock(at(3, 64, 0), "dirt");
        // Loading POS's saved data into a second note block gives it POS's tag, so both are found
        // under that tag.
        entity(at(3, 64, 0)).method_58690(new class_2487.View(saved));
        assertEquals(tag, entity(at(3, 64, 0)).getIdenticalTag());
        assertEquals(Set.of(POS, at(3, 64, 0)), Set.copyOf(UnflatNoteBlockEntity.findPositionsByTag(tag)));
    }
}
