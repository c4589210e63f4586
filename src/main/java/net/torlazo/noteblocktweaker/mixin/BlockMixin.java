/*
 * Runs after any block is placed and, when the world flag field_9236 is false, reads the note and
 * instrument components from the placing stack. A note component rewrites the placed state with
 * that note. An instrument component, when the placing player's mode equals class_1934.field_9220,
 * replaces the block directly below with the matching block from InstrumentMap. Both components
 * are the ones AbstractBlockMixin writes onto picked stacks.
 */
package net.torlazo.noteblocktweaker.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.torlazo.noteblocktweaker.component.TweakerComponent;
import net.torlazo.noteblocktweaker.hashmap.InstrumentMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class BlockMixin {

    @Inject(method = "onPlaced", at = @At("TAIL"))
    private void onPlaced(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack, CallbackInfo ci) {
        if (!world.field_9236) {
            TweakerComponent.NoteComponent comp=itemStack.method_58694(TweakerComponent.CUSTOM_NOTE);
            TweakerComponent.InstrumentComponent compIns=itemStack.method_58694(TweakerComponent.CUSTOM_INSTRUMENT);
            // The placer is cast to a player before any check, and the mode test below relies on
            // that cast.
            class_1657 playerEntity = (class_1657) placer;
            if(comp!=null) world.method_8652(pos,state.method_11657(class_2428.field_11324,comp.note()),3);
            if(compIns!=null&&playerEntity.method_68876().equals(class_1934.field_9220)){
                // The same x and z, one block lower in y.
                class_2338 basePos=new class_2338(pos.method_10263(),pos.method_10264()-1,pos.method_10260());
                String componentText=compIns.toString().toUpperCase();
                // Parses the record's standard toString. For example,
                // "InstrumentComponent[instrument=banjo]" upper-cased becomes
                // "INSTRUMENTCOMPONENT[INSTRUMENT=BANJO]", and the text after '=' minus the
                // closing bracket is "BANJO".
                String instrument = componentText.substring(componentText.indexOf('=') + 1, componentText.length() - 1);
                System.out.println(instrument);
                // valueOf throws on an unknown name. get returns null if
                // InstrumentMap.initialize() has not run, and the next line then fails.
                class_2248 baseBlock= InstrumentMap.CUSTOM.get(class_2766.valueOf(instrument));
                world.method_8652(basePos,baseBlock.method_9564(),3);
            }

        }
    }
}
