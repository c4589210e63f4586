package net.torlazo.noteblocktweaker;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_364;
import net.minecraft.class_339;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;
import net.torlazo.noteblocktweaker.upload.UploadDelayParameter;
import org.junit.jupiter.api.BeforeEach;
import standin.Game;

/** Starts the game stand-in with the mod once, as the loader does, and empties the world before each test. */
abstract class GameTestBase {
    static final Game GAME = Game.start();
    static final class_2338 POS = new class_2338(0, 64, 0);
    /** Where track(0) puts the copies of the note block at POS. */
    static final class_2338 COPY_1 = new class_2338(2, 64, 2);
    static final class_2338 COPY_2 = new class_2338(4, 64, 3);

    @BeforeEach
    void resetGame() {
        GAME.reset();
    }

    /** A note block at pos on a block of base, placed as a player places it. */
    static void noteBlock(class_2338 pos, String base) {
        GAME.place(pos.method_10074(), Game.block(base).method_9564());
        GAME.hold(new class_1799(class_2246.field_10179));
        GAME.placeHeld(pos);
        GAME.hold(class_1799.EMPTY);
    }

    /** A delay track of volume 5 and duration 3, generated through upload_autoclip from a note block at POS on dirt. */
    static void track(int rotation) {
        noteBlock(POS, "dirt");
        ClientPlayNetworking.send(new UploadDelayParameter(POS, 5, 3, 0, 0, 0, 0, 0, 0, 0, 0, rotation));
    }

    static class_2680 state(class_2338 pos) {
        return GAME.serverWorld.method_8320(pos);
    }

    static int note(class_2338 pos) {
        return state(pos).method_11654(class_2428.field_11324);
    }

    static String instrument(class_2338 pos) {
        return state(pos).method_11654(class_2428.field_11325).name();
    }

    static UnflatNoteBlockEntity entity(class_2338 pos) {
        return (UnflatNoteBlockEntity) GAME.serverWorld.method_8321(pos);
    }

    static class_2338 at(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /** The widget of the open screen whose message starts with text. */
    static class_339 widget(String text) {
        List<class_364> children = GAME.client.field_1755.children();
        return children.stream().filter(c -> c instanceof class_339 w && w.getMessage().getString().startsWith(text))
                .map(c -> (class_339) c).findFirst().orElseThrow(() -> new AssertionError("no widget " + text));
    }

    static void click(class_339 widget) {
        GAME.click(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0);
    }
}
