package net.torlazo.noteblocktweaker.tweakerblockentities;

import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_9323;
import net.torlazo.noteblocktweaker.component.TweakerComponent;

public class UnflatNoteBlockEntity extends class_2586 {
    public final class_2338 pos;
    public final class_2680 state;

    /**
     * Calls syncFromState here, so the entries exist from creation and not only after a later
     * state update.
     */
    public UnflatNoteBlockEntity(class_2338 pos, class_2680 state) {
        super(TweakerBlockEntityTypes.UNFLAT_NOTEBLOCK, pos, state);
        this.pos = pos;
        this.state = state;

        // Initialize component values based on the state of the block
        syncFromState(state);
    }

    // Syncs properties from the note block state
    public void syncFromState(class_2680 state) {
        // Any other block leaves the data untouched and marks nothing; the instrument is stored by
        // its enum name, not its ordinal.
        if (state.method_26204() instanceof class_2428) { // Safety check
            int note = state.method_11654(class_2428.field_11324);
            String instrument = state.method_11654(class_2428.field_11325).name();

            // Both entries are rebuilt from the given state on every call, so repeated calls with
            // one state give equal values.
            class_9323 makeDataAgain = class_9323.method_57827()
                        .method_57840(TweakerComponent.CUSTOM_NOTE, new TweakerComponent.NoteComponent(note))
                        .method_57840(TweakerComponent.CUSTOM_INSTRUMENT, new TweakerComponent.InstrumentComponent(instrument))
                        .method_57838();

                method_58684(makeDataAgain);
                method_5431();
        }
    }

    @Override
    public void method_11007(class_11372 view) {
        // The base data is written first and the extra key follows it.
        super.method_11007(view);
        view.method_71469("identicalTag", "null"); // placeholder entry in the saved data
    }

    @Override
    public void method_31664(class_2680 state) {
        // Super runs before the sync so the base update is applied first.
        super.method_31664(state);
        syncFromState(state); // Sync properties when the block is updated
    }
}
