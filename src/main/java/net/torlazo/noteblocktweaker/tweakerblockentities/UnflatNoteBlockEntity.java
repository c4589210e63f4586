package net.torlazo.noteblocktweaker.tweakerblockentities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_7225;
import net.minecraft.class_9323;
import net.torlazo.noteblocktweaker.component.TweakerComponent;

public class UnflatNoteBlockEntity extends class_2586 {
    /**
     * The positions of the note blocks of each group, by tag: a delay track's main block and every
     * copy placed from it.
     */
    private static final Map<String, Set<class_2338>> GROUPS = new HashMap<>();

    public final class_2338 pos;
    public final class_2680 state;
    private String identicalTag;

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
            class_9323 components = class_9323.method_57827()
                        .method_57840(TweakerComponent.CUSTOM_NOTE, new TweakerComponent.NoteComponent(note))
                        .method_57840(TweakerComponent.CUSTOM_INSTRUMENT, new TweakerComponent.InstrumentComponent(instrument))
                        .method_57838();

                method_58684(components);
                method_5431();
        }
    }

    /**
     * A block that has no tag yet gets a new one that no other group has. Every call records the
     * block's position under its tag.
     */
    public String getIdenticalTag() {
        if (identicalTag == null) {
            identicalTag = UUID.randomUUID().toString();
        }
        GROUPS.computeIfAbsent(identicalTag, tag -> new LinkedHashSet<>()).add(pos);
        return identicalTag;
    }

    /**
     * Moves this block from its old group to the group of tag.
     */
    public void setIdenticalTag(String tag) {
        leaveGroup();
        identicalTag = tag;
        getIdenticalTag();
        method_5431();
        if (method_10997() != null) {
            method_10997().method_8413(pos, method_11010(), method_11010(), 3);
        }
    }

    public static List<class_2338> findPositionsByTag(String tag) {
        return new ArrayList<>(GROUPS.getOrDefault(tag, Set.of()));
    }

    private void leaveGroup() {
        Set<class_2338> group = identicalTag == null ? null : GROUPS.get(identicalTag);
        if (group != null) {
            group.remove(pos);
            if (group.isEmpty()) {
                GROUPS.remove(identicalTag);
            }
        }
    }

    @Override
    public void method_11007(class_11372 view) {
        // The base data is written first and the extra key follows it.
        super.method_11007(view);
        view.method_71469("identicalTag", getIdenticalTag());
    }

    /**
     * An empty tag stands for none, as DelayGenerator writes it.
     */
    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        view.method_71441("identicalTag").filter(tag -> !tag.isEmpty()).ifPresent(this::setIdenticalTag);
    }

    // The tag goes to clients with the chunk and with each update.
    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public void method_11012() {
        super.method_11012();
        leaveGroup();
    }

    @Override
    public void method_31664(class_2680 state) {
        // Super runs before the sync so the base update is applied first.
        super.method_31664(state);
        syncFromState(state); // Sync properties when the block is updated
    }
}
