/*
 * Sends each upload payload through ClientPlayNetworking as the screens do. It then checks what
 * the server side did to GAME.serverWorld: notes, base blocks, instruments, sounds played,
 * generated delay tracks and group outlines. Several tests build on track(0), which leaves a group
 * of three note blocks at POS, COPY_1 and COPY_2. DelayGenerator is also run directly to give the
 * layout that the autoclip payload must place.
 */
package net.torlazo.noteblocktweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2462;
import net.minecraft.class_3499;
import net.torlazo.noteblocktweaker.delay.DelayGenerator;
import net.torlazo.noteblocktweaker.upload.QueryGroup;
import net.torlazo.noteblocktweaker.upload.UploadBaseBlock;
import net.torlazo.noteblocktweaker.upload.UploadDelayParameter;
import net.torlazo.noteblocktweaker.upload.UploadDelayTunerShift;
import net.torlazo.noteblocktweaker.upload.UploadNoteblockState;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Jobs 3 to 7: each payload sent from the client as the screens send it, through the stand-in's network. */
class ServerHandlersTest extends GameTestBase {
    @Test
    void uploadNoteSetsANoteInRangeAndPlaysIt() {
        noteBlock(POS, "dirt");
        ClientPlayNetworking.send(new UploadNoteblockState(POS, 14));
        assertEquals(14, note(POS));
        class_1937.PlayedSound sound = lastSound();
        assertEquals("minecraft:block.note_block.harp", sound.sound().id().toString());
        // Note 14 is 2 semitones above note 12, so the pitch is 2 to the power 2/12, about 1.122.
        assertEquals(Math.pow(2, 2 / 12.0), sound.pitch(), 1e-6);

        // 25 lies beyond the top note, 24, so the note stays 14.
        ClientPlayNetworking.send(new UploadNoteblockState(POS, 25));
        assertEquals(14, note(POS));
        GAME.place(at(3, 64, 0), Game.block("stone").method_9564());
        ClientPlayNetworking.send(new UploadNoteblockState(at(3, 64, 0), 3));
        // A payload aimed at a block that is not a note block leaves that block as it was.
        assertSame(Game.block("stone"), state(at(3, 64, 0)).method_26204());
    }

    @Test
    void uploadBaseBlockTakesOnlyInstrumentBases() {
        noteBlock(POS, "dirt");
        ClientPlayNetworking.send(new UploadBaseBlock(POS.method_10074(), Game.block("gold_block"), false));
        assertSame(Game.block("gold_block"), state(POS.method_10074()).method_26204());
        // The new gold base gives the note block above it the BELL instrument, and the change is
        // sounded with the bell sound.
        assertEquals("BELL", instrument(POS));
        assertEquals("minecraft:block.note_block.bell", lastSound().sound().id().toString());

        // A block that gives no instrument is refused, and the gold base stays.
        ClientPlayNetworking.send(new UploadBaseBlock(POS.method_10074(), class_2246.field_10107, false));
        assertSame(Game.block("gold_block"), state(POS.method_10074()).method_26204());

        // The screen offers bases in creative alone.
        GAME.gameMode(class_1934.SURVIVAL);
        ClientPlayNetworking.send(new UploadBaseBlock(POS.method_10074(), Game.block("emerald_block"), false));
        assertSame(Game.block("gold_block"), state(POS.method_10074()).method_26204());
    }

    @Test
    void packetsAboutBlocksOutOfReachChangeNothing() {
        track(0);
        // A note block 40 blocks away on x.
        class_2338 far = at(40, 64, 0);
        noteBlock(far, "dirt");
        // far joins POS's group, so group payloads about far could reach POS and the copies.
        entity(far).setIdenticalTag(entity(POS).getIdenticalTag());
        int blocks = GAME.serverWorld.positions().size();
        ClientPlayNetworking.send(new UploadNoteblockState(far, 3));
        ClientPlayNetworking.send(new UploadBaseBlock(far.method_10074(), Game.block("gold_block"), true));
        ClientPlayNetworking.send(new UploadDelayTunerShift(true, far, 7, entity(far).getIdenticalTag()));
        ClientPlayNetworking.send(new UploadDelayParameter(far, 5, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // The tick lets any work queued by the payloads run before the checks.
        GAME.tick();
        ClientPlayNetworking.send(new QueryGroup(far));
        assertEquals(List.of(0, 0, 0), List.of(note(far), note(POS), note(COPY_1)));
        assertSame(Game.block("dirt"), state(far.method_10074()).method_26204());
        assertEquals(blocks, GAME.serverWorld.positions().size());
        // Nothing is drawn, so QueryGroup about far got no answer.
        assertEquals(List.of(), GAME.renderWorld(new class_243(0, 0, 0)));
    }

    @Test
    void delayTunerChangesTheWholeGroupOnlyWhenOn() {
        track(0);
        String tag = entity(POS).getIdenticalTag();
        // The gold base is put in place directly, so POS gets BELL without any payload.
        GAME.place(POS.method_10074(), Game.block("gold_block").method_9564());
        ClientPlayNetworking.send(new UploadNoteblockState(POS, 7));
        ClientPlayNetworking.send(new UploadDelayTunerShift(false, POS, 7, tag));
        // With the tuner off, the copies keep note 0 and the HARP instrument that their dirt base
        // gives.
        assertEquals(List.of(0, 0), List.of(note(COPY_1), note(COPY_2)));
        assertEquals("HARP", instrument(COPY_1));

        ClientPlayNetworking.send(new UploadDelayTunerShift(true, POS, 7, tag));
        // With the tuner on, the whole group takes POS's note 7 and BELL instrument.
        assertEquals(List.of(7, 7), List.of(note(COPY_1), note(COPY_2)));
        assertEquals(List.of("BELL", "BELL"), List.of(instrument(COPY_1), instrument(COPY_2)));

        ClientPlayNetworking.send(new UploadBaseBlock(POS.method_10074(), Game.block("clay"), true));
        // A base sent with the group flag set moves all three blocks to FLUTE and leaves their
        // notes alone.
        assertEquals(List.of("FLUTE", "FLUTE", "FLUTE"), List.of(instrument(POS), instrument(COPY_1), instrument(COPY_2)));
        assertEquals(List.of(7, 7), List.of(note(COPY_1), note(COPY_2)));
    }

    @Test
    void autoclipPlacesTheTrackWhereDelayGeneratorComputesIt() {
        // Each envelope value from 0 to 2 runs in a freshly reset world.
        for (int envelope = 0; envelope <= 2; envelope++) {
            GAME.reset();
            noteBlock(POS, "dirt");
            DelayGenerator expected = new DelayGenerator(GAME.serverWorld, POS, 20, 6, 30, envelope, 8, 2, 12, 4, 2, 1, 0);
            expected.calculate();
            ClientPlayNetworking.send(new UploadDelayParameter(POS, 20, 6, 30, envelope, 8, 2, 12, 4, 2, 1, 0));

            Map<class_2338, class_2248> blocks = new HashMap<>();
            for (class_3499.class_3501 info : expected.getInfos()) {
                // Template offsets are relative to POS, so each one is added to POS to give a
                // world position.
                blocks.put(POS.method_10081(info.comp_1341()), info.comp_1342().method_26204());
            }
            blocks.forEach((pos, block) -> assertSame(block, state(pos).method_26204(), pos::toString));
            long noteBlocks = GAME.serverWorld.positions().stream().filter(p -> state(p).method_27852(class_2246.field_10179)).count();
            // The +1 counts the original note block at POS, which the template does not list.
            assertEquals(blocks.values().stream().filter(b -> b == class_2246.field_10179).count() + 1, noteBlocks);
        }
    }

    @Test
    void aBezierWithItsControlAtHalfTheDurationIsTheStraightLine() {
        noteBlock(POS, "dirt");
        DelayGenerator straight = new DelayGenerator(GAME.serverWorld, POS, 8, 4, 0, 0, 0, 0, 0, 0);
        DelayGenerator bezier = new DelayGenerator(GAME.serverWorld, POS, 8, 4, 0, 1, 4, 2, 0, 0);
        straight.calculate();
        bezier.calculate();
        // Positions and block states are compared as strings, in order.
        assertEquals(straight.getInfos().stream().map(info -> info.comp_1341() + " " + info.comp_1342()).toList(),
                bezier.getInfos().stream().map(info -> info.comp_1341() + " " + info.comp_1342()).toList());
    }

    @Test
    void autoclipRotatesTheTrack() {
        track(0);
        assertSame(class_2246.field_10179, state(COPY_1).method_26204());
        GAME.reset();
        // DelayGenerator's rotation 1 is a half turn.
        track(1);
        // A half turn mirrors both x and z: COPY_1 at 2, 64, 2 moves to -2, 64, -2, and COPY_2 at
        // 4, 64, 3 moves to -4, 64, -3.
        assertSame(class_2246.field_10179, state(at(-2, 64, -2)).method_26204());
        assertSame(class_2246.field_10179, state(at(-4, 64, -3)).method_26204());
        // The block beside POS at -1, 64, 0 is turned with the track as well.
        assertEquals(class_2350.field_11034, state(at(-1, 64, 0)).method_11654(class_2462.field_11177));
    }

    @Test
    void aNegativeBranchKeepsItsWireBesideTheRightNeighbour() {
        noteBlock(POS, "dirt");
        // A neighbour at 0, 64, 1, on gold, so the branch has to pass beside it.
        noteBlock(at(0, 64, 1), "gold_block");
        // Volume 20 lifts the branches by 5, so step 1 (project 3) runs two blocks towards -z.
        ClientPlayNetworking.send(new UploadDelayParameter(POS, 20, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // The block expected at 2, 64, -1, beside the branch's note block at 2, 64, -2.
        assertSame(class_2246.field_10091, state(at(2, 64, -1)).method_26204());
        assertSame(class_2246.field_10179, state(at(2, 64, -2)).method_26204());
        assertEquals("BELL", instrument(at(2, 64, -3)));
    }

    @Test
    void aStepAtTheLiftHeightStaysLevelAfterASlopedBranch() {
        noteBlock(POS, "dirt");
        // Volume 20 lifts the branches by 5: step 1 (project 3) slopes down at 45 degrees, step 2 (project 5) has none.
        ClientPlayNetworking.send(new UploadDelayParameter(POS, 20, 8, 45, 0, 0, 0, 0, 0, 0, 0, 0));
        assertSame(class_2246.field_10179, state(at(4, 64, 0)).method_26204());
        // The step's note block at x 4 stands right on dirt at y 63, so nothing lifts or lowers
        // it.
        assertSame(Game.block("dirt"), state(at(4, 63, 0)).method_26204());
    }

    @Test
    void queryGroupAnswersThePositionsOfTheGroup() {
        track(0);
        ClientPlayNetworking.send(new QueryGroup(COPY_2));
        // With the camera at the origin, the box minimums are the world positions themselves.
        Set<class_2338> drawn = GAME.renderWorld(new class_243(0, 0, 0)).stream()
                .map(box -> at((int) box.minX, (int) box.minY, (int) box.minZ)).collect(Collectors.toSet());
        assertEquals(Set.of(POS, COPY_1, COPY_2), drawn);
    }

    private static class_1937.PlayedSound lastSound() {
        // The newest sound is the last in the list. It throws if no sound was played.
        List<class_1937.PlayedSound> sounds = GAME.serverWorld.sounds;
        return sounds.get(sounds.size() - 1);
    }
}
