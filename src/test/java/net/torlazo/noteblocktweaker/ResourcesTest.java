/*
 * Covers picking a note block into an item that keeps its note and instrument as components, and
 * placing that item back. Also covers the pitch injector's tooltip and creative tab entry, the
 * built-in resource pack, and the data generator's output compared with the committed files under
 * src/main/generated. placeHeld right after GAME.pick places the picked stack.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2561;
import net.minecraft.class_2766;
import net.minecraft.class_7706;
import net.minecraft.class_9334;
import net.torlazo.noteblocktweaker.component.TweakerComponent;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** Jobs 9, 10, 12, 13, 14 and 19. */
class ResourcesTest extends GameTestBase {
    /**
     * A spot away from POS where the picked stack is placed back.
     */
    private static final class_2338 PLACED = at(6, 64, 0);

    @Test
    void pickingANoteBlockKeepsItsNoteAndInstrument() {
        noteBlock(POS, "oak_planks");
        // Note 13 on oak planks, which gives the BASS instrument.
        GAME.place(POS, state(POS).method_11657(class_2428.field_11324, 13));
        class_1799 stack = GAME.pick(POS);
        assertEquals(13, stack.method_58694(TweakerComponent.CUSTOM_NOTE).note());
        assertEquals("BASS", stack.method_58694(TweakerComponent.CUSTOM_INSTRUMENT).instrument());
        class_2561 name = stack.method_58694(class_9334.field_49631);
        // The name shows the instrument and the pitch: note 13 reads as G.
        assertEquals("BASS:G", name.getString());
        assertEquals(0xFF5B00E7, name.getColor());
        assertEquals(List.of(64.0F), stack.method_58694(class_9334.field_49637).floats());

        GAME.place(POS, state(POS).method_11657(class_2428.field_11325, class_2766.field_41324));
        // For this instrument value, the picked stack carries no instrument component at all.
        assertNull(GAME.pick(POS).method_58694(TweakerComponent.CUSTOM_INSTRUMENT));
    }

    @Test
    void placingAPickedNoteBlockRestoresTheNoteAndInCreativeTheBase() {
        noteBlock(POS, "oak_planks");
        GAME.place(POS, state(POS).method_11657(class_2428.field_11324, 13));
        GAME.pick(POS);
        GAME.place(PLACED.method_10074(), Game.block("dirt").method_9564());
        GAME.placeHeld(PLACED);
        assertEquals(13, note(PLACED));
        // In creative, the block below is replaced with the base that was picked, here oak planks
        // over the dirt.
        assertSame(Game.block("oak_planks"), state(PLACED.method_10074()).method_26204());

        GAME.gameMode(class_1934.SURVIVAL);
        GAME.place(PLACED.method_10081(at(0, 0, 2)).method_10074(), Game.block("dirt").method_9564());
        // The second spot is PLACED moved 2 along z, that is 6, 64, 2.
        GAME.placeHeld(PLACED.method_10081(at(0, 0, 2)));
        assertEquals(13, note(PLACED.method_10081(at(0, 0, 2))));
        // In survival the note is still restored, but the dirt base is kept.
        assertSame(Game.block("dirt"), state(PLACED.method_10081(at(0, 0, 2)).method_10074()).method_26204());
    }

    @Test
    void clientShowsTheTooltipTheCreativeEntryAndTheBuiltinPack() {
        // Index 1 is the line below the item name.
        class_2561 line = GAME.tooltip(new class_1799(TweakerItems.PITCH_INJECTOR)).get(1);
        assertEquals("Use on a note block to set its pitch", line.getString());
        assertEquals(class_124.field_1080.color, line.getColor());

        assertTrue(GAME.creativeTab(class_7706.field_40198).stream().anyMatch(s -> s.method_31574(TweakerItems.PITCH_INJECTOR)));

        // The first registered built-in pack is the one checked here.
        ResourceManagerHelper.BuiltinPack pack = ResourceManagerHelper.PACKS.get(0);
        assertEquals("noteblocktweaker:notedisplay", pack.id().toString());
        assertSame(FabricLoader.getInstance().getModContainer("noteblocktweaker").orElseThrow(), pack.container());
        assertEquals("显示音高NoteDisplay", pack.displayName().getString());
        assertEquals(ResourcePackActivationType.DEFAULT_ENABLED, pack.activationType());
    }

    @Test
    void dataGenerationWritesTheCommittedRecipeAndAdvancement(@TempDir Path output) throws Exception {
        GAME.generateData(output);
        // A path relative to the working directory of the test run.
        Path committed = Path.of("../src/main/generated");
        try (Stream<Path> files = Files.walk(committed)) {
            List<Path> expected = files.filter(Files::isRegularFile).map(committed::relativize).sorted().toList();
            assertEquals(List.of(Path.of("data/noteblocktweaker/advancement/recipes/tools/pitch_injector.json"),
                    Path.of("data/noteblocktweaker/recipe/pitch_injector.json")), expected);
            for (Path file : expected) {
                // Each generated file must match its committed file exactly, character for
                // character.
                assertEquals(Files.readString(committed.resolve(file)), Files.readString(output.resolve(file)), file.toString());
            }
        }
        String recipe = Files.readString(output.resolve("data/noteblocktweaker/recipe/pitch_injector.json"));
        // The recipe's pattern has a row " w " above a row " r ", and its w key is the wooden
        // slabs tag. On failure the whole recipe is shown.
        assertTrue(recipe.contains("\" w \",\n    \" r \"") && recipe.contains("\"w\": \"#minecraft:wooden_slabs\""), recipe);
    }
}
