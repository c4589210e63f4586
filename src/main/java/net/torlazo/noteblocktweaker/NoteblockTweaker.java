package net.torlazo.noteblocktweaker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.torlazo.noteblocktweaker.component.TweakerComponent;
import net.torlazo.noteblocktweaker.hashmap.InstrumentMap;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import net.torlazo.noteblocktweaker.tweakerblockentities.TweakerBlockEntityTypes;
import net.torlazo.noteblocktweaker.uploadblock.UploadBaseBlock;
import net.torlazo.noteblocktweaker.uploadblock.UploadNoteblockState;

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

        ServerPlayNetworking.registerGlobalReceiver(UploadNoteblockState.ID, (payload,context)->{
            class_2338 pos = payload.pos();
            int note = payload.note();
            class_3218 world = context.player().method_51469();

            if (note < 0 || note > 24) {
                return;
            }

            class_2680 oldState = world.method_8320(pos);
            if (oldState.method_26204() != class_2246.field_10179) {
                return;
            }
            class_2766 instrument = oldState.method_11654(class_2428.field_11325);

            class_2680 newState = oldState.method_11657(class_2428.field_11324, note);
            world.method_8652(pos, newState, 3);

            // 根据音高计算音调 (0-24对应2个八度)

            float pitch = (float)Math.pow(2.0, (note - 12) / 12.0);
            class_6880<class_3414> registryEntry = instrument.method_11886();
            //play the tone
            world.method_8396(null, pos, registryEntry.comp_349(), class_3419.field_15245, 3.0F, pitch);
        });

        ServerPlayNetworking.registerGlobalReceiver(UploadBaseBlock.ID, (payload,context)->{
            class_2338 pos = payload.pos();
            class_2248 block = payload.block();
            class_3218 world = context.player().method_51469();

            if (!isBaseBlock(block)) {
                return;
            }

            class_2338 noteBlockPos = new class_2338(pos.method_10263(),pos.method_10264() + 1,pos.method_10260());
            if (world.method_8320(noteBlockPos).method_26204() != class_2246.field_10179) {
                return;
            }

            class_2680 blockState = block.method_9564();

            world.method_8652(pos, blockState, 3);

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
        });
    }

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
