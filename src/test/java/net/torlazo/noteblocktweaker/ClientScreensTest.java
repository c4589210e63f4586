/*
 * Drives the mod's client screens the way a player does: holding a tool and using it on the note
 * block at POS opens a screen, and clicks, scrolls, typed text, key presses and ticks all go
 * through the shared GAME. Each test then reads back block states from the server world, the
 * screen that is open, or rendered pixels. The helpers open and type set up the held item and the
 * value input screen that several tests build on. Every test starts from the world that
 * GameTestBase resets before it.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.torlazo.noteblocktweaker.client.button.ScrollValueButton;
import net.torlazo.noteblocktweaker.client.button.TwoLineButtonWidget;
import net.torlazo.noteblocktweaker.client.screen.DelayGeneratorScreen;
import net.torlazo.noteblocktweaker.client.screen.PitchInjectorScreen;
import net.torlazo.noteblocktweaker.client.screen.ValueInputScreen;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

/** Jobs 11 and 15 to 18, from the uses, clicks, scrolls, keys and ticks a player gives. */
class ClientScreensTest extends GameTestBase {
    @Test
    void inSurvivalTheKeyboardAloneSetsTheNoteAndClosesAfterOneKey() {
        noteBlock(POS, "dirt");
        GAME.gameMode(class_1934.SURVIVAL);
        PitchInjectorScreen screen = (PitchInjectorScreen) open(TweakerItems.PITCH_INJECTOR);
        assertTrue(screen.children().stream().allMatch(TwoLineButtonWidget.class::isInstance), "no toggles nor instrument grid");
        // In survival one key press both sends the note and closes the screen. The black key at
        // index 6 gives note 14 here.
        click(screen.blackKeyGroup[6]);
        assertEquals(14, note(POS));
        assertNull(GAME.client.field_1755);
    }

    @Test
    void whereABlackKeyCoversAWhiteKeyOnlyTheBlackKeyIsHoveredAndClicked() {
        noteBlock(POS, "dirt");
        // The note starts at 5, so a result of 0 can only come from the click.
        GAME.place(POS, state(POS).method_11657(class_2428.field_11324, 5));
        PitchInjectorScreen screen = (PitchInjectorScreen) open(TweakerItems.PITCH_INJECTOR);
        TwoLineButtonWidget black = screen.blackKeyGroup[0];
        TwoLineButtonWidget white = screen.whiteKeyGroup[1];
        // The point is 2 px inside the white key's left edge and 10 px below the black key's top,
        // so it lies where the two keys overlap.
        int x = white.method_46426() + 2;
        int y = black.method_46427() + 10;
        // A pixel in the white key away from the black key must keep the expected colour while the
        // mouse sits over the overlap. This shows that the white key is not drawn as hovered.
        assertEquals(0xFFF2EBD9, GAME.renderScreen(x, y).getRGB(white.method_46426() + white.method_25368() - 2, white.method_46427() + 90));
        GAME.click(x, y);
        // Note 0 is what the black key sets, so the black key took the click.
        assertEquals(0, note(POS));
    }

    @Test
    void inCreativeTheTogglesAddTheInstrumentGridAndTheDelayTuner() {
        track(0);
        open(TweakerItems.PITCH_INJECTOR);
        // Both toggles start OFF. Turning them on adds the delay tuner, which spreads changes over
        // the group that track(0) built, and the instrument grid.
        click(widget("Delay tuner: OFF"));
        click(widget("Instruments: OFF"));
        // The screen is read again here rather than kept from open, so the test works on whatever
        // screen is current after the toggles.
        PitchInjectorScreen screen = (PitchInjectorScreen) GAME.client.field_1755;
        click(screen.blackKeyGroup[6]);
        // With the delay tuner on, one key press sets note 14 on POS and on both copies.
        assertEquals(List.of(14, 14, 14), List.of(note(POS), note(COPY_1), note(COPY_2)));
        // The instrument buttons are the plain buttons with an empty message. The grid has 16 of
        // them.
        List<class_339> instruments = screen.children().stream()
                .filter(c -> c instanceof class_4185 b && b.getMessage().getString().isEmpty()).map(c -> (class_339) c).toList();
        assertEquals(16, instruments.size());
        // The button at index 3 puts oak planks under POS. Through the delay tuner, the resulting
        // BASS instrument reaches both copies too.
        click(instruments.get(3));
        assertSame(Game.block("oak_planks"), state(POS.method_10074()).method_26204());
        assertEquals(List.of("BASS", "BASS", "BASS"), List.of(instrument(POS), instrument(COPY_1), instrument(COPY_2)));
        assertNull(GAME.client.field_1755, "both panels used");

        // Reopening the screen shows both toggles still ON, so their state outlasts the screen
        // that set them.
        open(TweakerItems.PITCH_INJECTOR);
        click(widget("Delay tuner: ON"));
        click(widget("Instruments: ON"));
    }

    @Test
    void delayGeneratorScreenStepsValuesPreviewsAndGenerates() throws Exception {
        noteBlock(POS, "dirt");
        open(TweakerItems.DELAY_GENERATOR);
        assertEquals(0, note(POS));
        ScrollValueButton volume = (ScrollValueButton) widget("Volume");
        int before = volume.getValue();
        // One scroll notch up over the Volume button.
        GAME.scroll(volume.method_46426() + 5, volume.method_46427() + 5, 1);
        // Volume steps by one per notch and wraps from its top value of 30 to 0. For example, a
        // value of 12 becomes 13.
        assertEquals(before == 30 ? 0 : before + 1, volume.getValue());

        // The block count before View, used to show that the preview places nothing.
        int blocks = GAME.serverWorld.positions().size();
        click(widget("View"));
        Path png = Path.of("target/delay-generator-view.png");
        // Saves the rendered screen, including the preview canvas, to a PNG under target so that
        // its pixels can be read.
        GAME.saveScreen(png, 0, 0);
        BufferedImage image = ImageIO.read(png.toFile());
        for (int canvasX : new int[]{170, 320, 470}) {
            // Row 150 must be white at x 170, 320 and 470, where the view draws its borders.
            assertEquals(0xFFFFFFFF, image.getRGB(canvasX, 150), "view border at x " + canvasX);
        }
        assertEquals(blocks, GAME.serverWorld.positions().size());

        click(widget("Generate"));
        assertNull(GAME.client.field_1755);
        // Only Generate closes the screen and places blocks in the world.
        assertTrue(GAME.serverWorld.positions().size() > blocks);
    }

    @Test
    void typedValuesAreClampedIntoTheButtonsRangeAndOtherTextChangesNothing() {
        noteBlock(POS, "dirt");
        DelayGeneratorScreen parent = (DelayGeneratorScreen) open(TweakerItems.DELAY_GENERATOR);
        ScrollValueButton volume = (ScrollValueButton) widget("Volume");
        // Confirming typed text with Enter returns to the delay generator screen, not to the
        // world.
        type(volume, "12");
        GAME.key(GLFW.GLFW_KEY_ENTER);
        assertSame(parent, GAME.client.field_1755);
        assertEquals(12, volume.getValue());

        type(volume, "999");
        // 999 lies above the Volume range, so it is clamped to 30, the top. Done confirms just as
        // Enter does.
        click(widget("Done"));
        assertEquals(30, volume.getValue());

        type(volume, "abc");
        GAME.key(GLFW.GLFW_KEY_ENTER);
        // Text that is not a number leaves the value at 30.
        assertEquals(30, volume.getValue());
    }

    @Test
    void holdingAToolOnAGroupOutlinesEachMemberUntilAimingElsewhere() {
        track(0);
        GAME.hold(new class_1799(TweakerItems.DELAY_GENERATOR));
        // Aiming at a copy rather than POS shows that outlines cover the whole group, whichever
        // member is aimed at.
        GAME.aim(COPY_1);
        GAME.tick();
        GAME.tick();
        Set<class_2338> outlined = GAME.renderWorld(new class_243(1, 60, 1)).stream()
                .map(box -> at((int) box.minX + 1, (int) box.minY + 60, (int) box.minZ + 1)).collect(Collectors.toSet());
        assertEquals(Set.of(POS, COPY_1, COPY_2), outlined);

        GAME.aim(null);
        GAME.tick();
        // Once nothing is aimed at, one tick clears every outline.
        assertEquals(List.of(), GAME.renderWorld(new class_243(1, 60, 1)));
    }

    @Test
    void bothTwoLineButtonsDrawTheirLinesInsideThemLowOnTheScreen() {
        class_2561 one = class_2561.method_43470("1");
        class_2561 c = class_2561.method_43470("C");
        // Both two-line button classes get the same size, place and colours. One is in the button
        // package and one directly in client.
        for (class_339 button : List.of(new TwoLineButtonWidget(10, 400, 40, 20, 0xFF1A1A1A, 0xFFFFFFFF, one, c, null),
                new net.torlazo.noteblocktweaker.client.TwoLineButtonWidget(10, 400, 40, 20, 0xFF1A1A1A, 0xFFFFFFFF, one, c, null))) {
            // A canvas the size of the whole screen, so that text drawn outside the button would
            // still be caught.
            BufferedImage image = new BufferedImage(class_310.WIDTH, class_310.HEIGHT, BufferedImage.TYPE_INT_ARGB);
            button.method_25394(new class_332(image), 0, 0, 0);
            int inside = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if (image.getRGB(x, y) == 0xFFFFFFFF) {
                        // Every pixel in white, the colour given as one of the constructor's
                        // colours, must fall inside the 40 by 20 box at 10, 400. That is x from 10
                        // to 49 and y from 400 to 419.
                        assertTrue(x >= 10 && x < 50 && y >= 400 && y < 420, button.getClass() + " draws text at " + x + ", " + y);
                        inside++;
                    }
                }
            }
            // Counting the pixels inside makes a button that draws no text at all fail too.
            assertTrue(inside > 0);
        }
    }

    /**
     * Holds tool and uses it on POS, then returns the screen now open, or null if none opened.
     * Callers cast the result to the screen they expect.
     */
    private static Object open(class_1792 tool) {
        GAME.hold(new class_1799(tool));
        GAME.use(POS);
        return GAME.client.field_1755;
    }

    /**
     * Clicking a ScrollValueButton must open a ValueInputScreen before the text is typed. The
     * caller then confirms with Enter or Done.
     */
    private static void type(ScrollValueButton button, String text) {
        click(button);
        assertInstanceOf(ValueInputScreen.class, GAME.client.field_1755);
        GAME.type(text);
    }
}
