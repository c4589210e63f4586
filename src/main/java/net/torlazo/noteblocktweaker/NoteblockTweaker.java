/*
 * Sets up the mod's shared side: it initializes the item, block entity, component and instrument
 * registries, registers five client-to-server payload types and one server-to-client reply, and
 * installs a receiver for each incoming payload. Each receiver checks that the target position is
 * within the player's reach before it changes or reads anything at that position. The note and
 * base receivers also need the block class_2246.field_10179 at the note position. They write block
 * states directly and play the resulting tone. Delay payloads go to DelayTuner or DelayGenerator,
 * and group queries are answered with GroupPositions.
 */
package net.torlazo.noteblocktweaker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.torlazo.noteblocktweaker.component.TweakerComponent;
import net.torlazo.noteblocktweaker.delay.DelayGenerator;
import net.torlazo.noteblocktweaker.delay.DelayTuner;
import net.torlazo.noteblocktweaker.hashmap.InstrumentMap;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import net.torlazo.noteblocktweaker.tweakerblockentities.TweakerBlockEntityTypes;
import net.torlazo.noteblocktweaker.tweakerblockentities.UnflatNoteBlockEntity;
import net.torlazo.noteblocktweaker.upload.GroupPositions;
import net.torlazo.noteblocktweaker.upload.QueryGroup;
import net.torlazo.noteblocktweaker.upload.UploadBaseBlock;
import net.torlazo.noteblocktweaker.upload.UploadDelayParameter;
import net.torlazo.noteblocktweaker.upload.UploadDelayTunerShift;
import net.torlazo.noteblocktweaker.upload.UploadNoteblockState;

public class NoteblockTweaker implements ModInitializer {



    @Override
    public void onInitialize() {

        // Various Attribute Initialize.
        TweakerItems.initialize();
        TweakerBlockEntityTypes.initialize();
        TweakerComponent.initialize();
        InstrumentMap.initialize();

        // Networking components.
        PayloadTypeRegistry.playC2S().register(UploadNoteblockState.ID, UploadNoteblockState.CODEC);
        PayloadTypeRegistry.playC2S().register(UploadBaseBlock.ID, UploadBaseBlock.CODEC);
        PayloadTypeRegistry.playC2S().register(UploadDelayTunerShift.ID, UploadDelayTunerShift.CODEC);
        PayloadTypeRegistry.playC2S().register(UploadDelayParameter.ID, UploadDelayParameter.CODEC);
        PayloadTypeRegistry.playC2S().register(QueryGroup.ID, QueryGroup.CODEC);
        // The only server-to-client type; it is registered here so the QueryGroup receiver below
        // can send it back.
        PayloadTypeRegistry.playS2C().register(GroupPositions.ID, GroupPositions.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(UploadNoteblockState.ID, (payload,context)->{
            class_2338 pos = payload.pos();
            int note = payload.note();
            class_3218 world = context.player().method_51469();

            // Notes outside 0 to 24 are dropped before the world is read. That is the range the
            // pitch formula below spans, so -1 or 25 returns with no change.
            if (note < 0 || note > 24 || !inReach(context.player(), pos)) {
                return;
            }

            class_2680 oldState = world.method_8320(pos);
            // Only the block class_2246.field_10179 is changed. Its instrument is read from the
            // old state, so the tone uses whatever instrument the block already has.
            if (oldState.method_26204() != class_2246.field_10179) {
                return;
            }
            class_2766 instrument = oldState.method_11654(class_2428.field_11325);

            // Only the note property is replaced; every other property is carried over from
            // oldState.
            class_2680 newState = oldState.method_11657(class_2428.field_11324, note);
            world.method_8652(pos, newState, 3);

            // 根据音高计算音调 (0-24对应2个八度)

            float pitch = (float)Math.pow(2.0, (note - 12) / 12.0);
            // Using the pitch from the line above, note 12 gives 1.0, note 0 gives 0.5 and note 24
            // gives 2.0. The tone plays at pos with volume 3.0, using the instrument's registry
            // entry.
            class_6880<class_3414> registryEntry = instrument.method_11886();
            //play the tone
            world.method_8396(null, pos, registryEntry.comp_349(), class_3419.field_15245, 3.0F, pitch);
        });

        ServerPlayNetworking.registerGlobalReceiver(UploadBaseBlock.ID, (payload,context)->{
            class_2338 pos = payload.pos();
            class_2248 block = payload.block();
            class_3218 world = context.player().method_51469();

            // Bases are offered in creative alone, as BlockMixin places them.
            if (!isBaseBlock(block) || !inReach(context.player(), pos) || context.player().method_68876() != class_1934.field_9220) {
                return;
            }

            // The note block is expected directly above the base, at y + 1; the client sends the
            // position one below the note block.
            class_2338 noteBlockPos = new class_2338(pos.method_10263(),pos.method_10264() + 1,pos.method_10260());
            if (world.method_8320(noteBlockPos).method_26204() != class_2246.field_10179) {
                return;
            }

            class_2680 blockState = block.method_9564();

            // The base always gets its block's default state; the payload carries no properties
            // for it.
            world.method_8652(pos, blockState, 3);

            // The state above is read again after the base is placed instead of reusing the
            // earlier read. This way the instrument and note for the tone match the world after
            // placement, and the type check repeats for the same reason.
            class_2680 noteBlockState = world.method_8320(noteBlockPos);
            if (noteBlockState.method_26204() != class_2246.field_10179) {
                return;
            }

            class_2766 instrument = noteBlockState.method_11654(class_2428.field_11325);
            int note = noteBlockState.method_11654(class_2428.field_11324);

            float pitch = (float)Math.pow(2.0, (note - 12) / 12.0);
            class_6880<class_3414> registryEntry = instrument.method_11886();
            //play the tone
            world.method_8396(null, pos, registryEntry.comp_349(), class_3419.field_15245, 3.0F, pitch);

            // The whole group of the note block takes the same base.
            if (payload.delayTunerShift() && world.method_8321(noteBlockPos) instanceof UnflatNoteBlockEntity be) {
                // Runs only when the client asked for it and the note block carries an
                // UnflatNoteBlockEntity. The tuner gets that entity's tag, the note just read and
                // the new base state.
                new DelayTuner(world, be.getIdenticalTag(), noteBlockPos, note, blockState).placeChangedDelay();
            }
        });

        // This receiver checks only the flag and reach; the tag and changed note come straight
        // from the payload.
        ServerPlayNetworking.registerGlobalReceiver(UploadDelayTunerShift.ID, (payload, context) -> {
            if (payload.delayTunerShift() && inReach(context.player(), payload.blockPos())) {
                new DelayTuner(context.player().method_51469(), payload.oldTag(), payload.blockPos(), payload.changedNote()).placeChangedDelay();
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(UploadDelayParameter.ID, (payload, context) -> {
            if (!inReach(context.player(), payload.pos())) {
                return;
            }
            class_3218 world = context.player().method_51469();
            DelayGenerator generator = new DelayGenerator(world, payload.pos(), payload.volume(), payload.duration(), payload.angle(), payload.envelope(),
                    payload.controlVol(), payload.controlDur(), payload.controlVol2(), payload.controlDur2(),
                    payload.offsetZ(), payload.offsetY(), payload.rotation());
            // Both steps run on the same generator, with calculate before placeTemplate.
            generator.calculate();
            generator.placeTemplate(world);
        });

        // Answers the player with every position of the group of the note block asked about.
        ServerPlayNetworking.registerGlobalReceiver(QueryGroup.ID, (payload, context) -> {
            // The && chain stops at the reach check, so block entities out of reach are never
            // read. The reply goes only to the asking player and lists the positions found by the
            // entity's tag.
            if (inReach(context.player(), payload.pos()) && context.player().method_51469().method_8321(payload.pos()) instanceof UnflatNoteBlockEntity be) {
                ServerPlayNetworking.send(context.player(), new GroupPositions(UnflatNoteBlockEntity.findPositionsByTag(be.getIdenticalTag())));
            }
        });
    }

    /** Whether pos is within the reach the game allows a player using a block: 6 blocks from the eyes to its centre. */
    private static boolean inReach(class_3222 player, class_2338 pos) {
        // Comparing squared distance against 36 avoids a square root. A distance of 5.9 squares to
        // 34.81 and passes, while exactly 6 squares to 36 and fails.
        return player.method_33571().method_1025(class_243.method_24953(pos)) < 36.0;
    }

    /**
     * A block counts as a base only if InstrumentMap.CUSTOM maps some class_2766 constant to that
     * very object, compared by identity. A null block is refused first, because any instrument
     * without a map entry would yield null and match it.
     */
    private static boolean isBaseBlock(class_2248 block) {
        if (block == null) {
            return false;
        }
        for (class_2766 inst : class_2766.values()) {
            if (InstrumentMap.CUSTOM.get(inst) == block) {
                return true;
            }
        }
        return false;
    }
}
