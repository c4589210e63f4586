/*
 * Checks that starting the mod registered its two items, the note block entity type and the two
 * item components under the noteblocktweaker namespace. It also checks that a placed note block
 * carries an UnflatNoteBlockEntity, and how using a note block differs between a bare hand and the
 * pitch injector.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.torlazo.noteblocktweaker.client.screen.PitchInjectorScreen;
import net.torlazo.noteblocktweaker.component.TweakerComponent;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import net.torlazo.noteblocktweaker.tweakerblockentities.TweakerBlockEntityTypes;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: the mod started through the loader stand-in, with its mixins applied. */
class StartTest extends GameTestBase {
    @Test
    void startRegistersItemsBlockEntityTypeAndComponents() {
        // Each registry lookup by id must return the very object that the mod holds.
        assertSame(TweakerItems.PITCH_INJECTOR, class_7923.ITEM.method_63535(id("pitch_injector")));
        assertSame(TweakerItems.DELAY_GENERATOR, class_7923.ITEM.method_63535(id("delay_generator")));
        assertSame(TweakerBlockEntityTypes.UNFLAT_NOTEBLOCK, class_7923.field_41181.method_63535(id("unflat_note_block")));
        assertSame(TweakerComponent.CUSTOM_NOTE, class_7923.field_49658.method_63535(id("custom_note")));
        assertSame(TweakerComponent.CUSTOM_INSTRUMENT, class_7923.field_49658.method_63535(id("custom_instrument")));
    }

    @Test
    void noteBlockCarriesItsEntityAndThePitchInjectorLeavesItsNote() {
        noteBlock(POS, "dirt");
        assertInstanceOf(UnflatNoteBlockEntity.class, GAME.serverWorld.method_8321(POS));

        // With an empty hand, a use steps the note from 0 to 1.
        GAME.use(POS);
        assertEquals(1, note(POS), "a bare hand steps the note");
        // The stepped note is also copied into the block entity's CUSTOM_NOTE component.
        assertEquals(1, entity(POS).getComponents().method_58694(TweakerComponent.CUSTOM_NOTE).note());
        GAME.hold(new class_1799(TweakerItems.PITCH_INJECTOR));
        GAME.use(POS);
        assertInstanceOf(PitchInjectorScreen.class, GAME.client.field_1755);
        // The pitch injector opens its screen instead of stepping the note, so the note stays at
        // 1.
        assertEquals(1, note(POS));
    }

    private static class_2960 id(String path) {
        // Builds an id in the mod's noteblocktweaker namespace.
        return class_2960.method_60655("noteblocktweaker", path);
    }
}
