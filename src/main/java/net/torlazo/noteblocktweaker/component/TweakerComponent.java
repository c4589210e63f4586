/*
 * Registers two item-stack data component types, an int note and a string instrument, under the
 * "noteblocktweaker" namespace. Each is serialised by a codec that maps its record to a plain int
 * or a plain string. Registration runs in static initialisers, so the class must load before any
 * stack uses these types, and calling the empty initialize() forces that. InstrumentCollect fixes
 * an order of sixteen instruments, and AbstractBlockMixin turns each instrument's position in that
 * order into a number.
 */
package net.torlazo.noteblocktweaker.component;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class TweakerComponent {
    /**
     * Empty on purpose. Calling it only loads the class, so the static registrations below run.
     */
    public static void initialize(){}
    /**
     * xmap wraps the decoded int in a NoteComponent and unwraps it through note() for encoding, so
     * stored data is a bare int rather than an object.
     */
    public static final Codec<NoteComponent> NOTE_CODEC=Codec.INT.xmap(NoteComponent::new,NoteComponent::note);
    public static final Codec<InstrumentComponent> INSTRUMENT_CODEC=Codec.STRING.xmap(InstrumentComponent::new,InstrumentComponent::instrument);
    public record NoteComponent(int note){}
    public record InstrumentComponent(String instrument){}
    public static final class_9331<NoteComponent> CUSTOM_NOTE =
            class_2378.method_10230(
                    class_7923.field_49658,
                    class_2960.method_60655("noteblocktweaker", "custom_note"),
                    class_9331.<NoteComponent>method_57873()
                            .method_57881(NOTE_CODEC)
                            .method_57880()
            );
    public static final class_9331<InstrumentComponent> CUSTOM_INSTRUMENT=
            class_2378.method_10230(
                    class_7923.field_49658,
                    class_2960.method_60655("noteblocktweaker", "custom_instrument"),
                    class_9331.<InstrumentComponent>method_57873()
                            .method_57881(INSTRUMENT_CODEC)
                            .method_57880()
            );
    /**
     * Order matters: AbstractBlockMixin multiplies an instrument's index here by 25. Reordering,
     * inserting or removing entries changes the numbers already stored on stacks.
     */
    public static final List<class_2766> InstrumentCollect=List.of(
            class_2766.field_18288,
            class_2766.field_12653,
            class_2766.field_12651,
            class_2766.field_12644,
            class_2766.field_18287,
            class_2766.field_12647,
            class_2766.field_18285,
            class_2766.field_18286,
            class_2766.field_12650,
            class_2766.field_12654,
            class_2766.field_12648,
            class_2766.field_12645,
            class_2766.field_18284,
            class_2766.field_18289,
            class_2766.field_12643,
            class_2766.field_12655

    );
}
