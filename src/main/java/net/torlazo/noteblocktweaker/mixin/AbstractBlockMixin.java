/*
 * Intercepts the pick result for the block class_2246.field_10179 and returns a new stack instead.
 * The stack carries the block's note, its instrument unless that instrument is in
 * SKULL_INSTRUMENTS, a coloured name and a single float derived from both. Any other block falls
 * through to the original method. BlockMixin reads the note and instrument components back when
 * the stack is placed.
 */
package net.torlazo.noteblocktweaker.mixin;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_9280;
import net.minecraft.class_9334;
import net.torlazo.noteblocktweaker.component.TweakerComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class AbstractBlockMixin {

    // 注入 getPickStack 方法
    @Inject(method = "getPickStack", at = @At("HEAD"), cancellable = true)
    public void getPickStack(class_4538 world, class_2338 pos, class_2680 state, boolean includeData, CallbackInfoReturnable<class_1799> cir) {
        // For any other block nothing is set, so the original method runs unchanged.
        if(state.method_26204().equals(class_2246.field_10179)){
            class_1799 stack = new class_1799(class_2246.field_10179);
            // The note indexes colors directly, so it must be between 0 and 24.
            int note = state.method_11654(class_2428.field_11324);
            String instrument = state.method_11654(class_2428.field_11325).method_15434().toUpperCase();
            TweakerComponent.NoteComponent noteComponent=new TweakerComponent.NoteComponent(note);
            stack.method_57379(TweakerComponent.CUSTOM_NOTE,noteComponent);
            // Instruments in the skull set get no instrument component, so on placement BlockMixin
            // leaves the block below unchanged.
            if(!SKULL_INSTRUMENTS.contains(state.method_11654(class_2428.field_11325))) {
                TweakerComponent.InstrumentComponent instrumentComponent= new TweakerComponent.InstrumentComponent(instrument);
                stack.method_57379(TweakerComponent.CUSTOM_INSTRUMENT, instrumentComponent);
            }
            // Names repeat every 12 steps while colors has 25 entries (indices 0 to 24). For
            // example, note 13 gives NOTE_NAMES[1] "G" and colors[13].
            stack.method_57379(class_9334.field_49631, class_2561.method_43470(instrument+":"+NOTE_NAMES[note%12]).method_54663(colors[note]));
            // Value = note + index × 25 + 1, where the index comes from InstrumentCollect. For
            // example, note 5 with the instrument at index 2 gives 5 + 50 + 1 = 56. An instrument
            // not in the list gets index −1, so note 3 gives 3 − 25 + 1 = −21.
            stack.method_57379(class_9334.field_49637, new class_9280(List.of(note+TweakerComponent.InstrumentCollect.indexOf(state.method_11654(class_2428.field_11325))*25.0F+1.0F), List.of(), List.of(), List.of()));
            // Setting the return value cancels the original method, so this stack is what the
            // caller receives.
            cir.setReturnValue(stack);
        }
    }

    /**
     * Seven instruments that never get an instrument component on the picked stack.
     */
    private static final Set<class_2766> SKULL_INSTRUMENTS = Set.of(
            class_2766.field_41325,
            class_2766.field_41324,
            class_2766.field_41326,
            class_2766.field_41328,
            class_2766.field_41327,
            class_2766.field_41329,
            class_2766.field_41604
    );
    /**
     * Twelve names starting at F♯, indexed by note % 12. For example, note 6 gives "C".
     */
    private static final String[] NOTE_NAMES= {
            "♯F/♭G",
            "G",
            "♯G/♭A",
            "A",
            "♯A/♭B",
            "B",
            "C",
            "♯C/♭D",
            "D",
            "♯D/♭E",
            "E",
            "F"
    };
    /**
     * Twenty-five entries indexed by the raw note value. Unlike the names, the colours do not
     * repeat.
     */
    private final int[] colors = {
            0xFF77D700,   // F♯ / G♭
            0xFF95C000,   // G
            0xFFB2A500,   // G♯ / A♭
            0xFFCC8600,   // A
            0xFFE26500,   // A♯ / B♭
            0xFFF34100,   // B
            0xFFFC1E00,   // C
            0xFFFE000F,   // C♯ / D♭
            0xFFF70033,   // D
            0xFFE8005A,   // D♯ / E♭
            0xFFCF0083,   // E
            0xFFAE00A9,   // F
            0xFF8600CC,   // F# (F-sharp) / G♭ (G-flat)
            0xFF5B00E7,   // G
            0xFF2D00F9,   // G# (G-sharp) / A♭ (A-flat)
            0xFF020AFE,   // A
            0xFF0037F6,   // A# (A-sharp) / B♭ (B-flat)
            0xFF0068E0,   // B
            0xFF009ABC,   // C
            0xFF00C68D,   // C# (C-sharp) / D♭ (D-flat)
            0xFF00E958,   // D
            0xFF00EC21,   // D# (D-sharp) / E♭ (E-flat)
            0xFF1FFC00,   // E
            0xFF59EB00,   // F4
            0xFF94C100,   // F4# (F4-sharp) / G♭4 (G-flat 4)
    };
}
