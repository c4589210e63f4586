// Stand-in for Minecraft's NoteBlock (class_2428): note and instrument, stepped by a bare-hand use.
package net.minecraft;

public class class_2428 extends class_2248 {
    public static final class_2758 field_11324 = class_2758.of("note", 0, 24);
    public static final class_2754<class_2766> field_11325 = class_2754.of("instrument", class_2766.values());

    public class_2428() {
        super(class_2766.field_12648, field_11325, field_11324);
    }

    @Override
    public class_2680 getPlacementState(class_1937 world, class_2338 pos) {
        return method_9564().method_11657(field_11325, world.method_8320(pos.method_10074()).method_26204().instrument());
    }

    @Override
    public class_2680 neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2338 neighbor) {
        return neighbor.equals(pos.method_10074()) ? state.method_11657(field_11325, world.method_8320(neighbor).method_26204().instrument()) : state;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236) {
            class_2680 stepped = state.method_11657(field_11324, (state.method_11654(field_11324) + 1) % 25);
            world.method_8652(pos, stepped, 3);
            method_10367(player, stepped, world, pos);
        }
        return class_1269.field_5812;
    }

    /**
     * This stub plays the sound at once and never checks the block above, whereas the game's note
     * block sounds only with air or a head above it, through a synced block event.
     */
    private void method_10367(class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        float pitch = (float) Math.pow(2.0, (state.method_11654(field_11324) - 12) / 12.0);
        world.method_8396(null, pos, state.method_11654(field_11325).method_11886().comp_349(), class_3419.field_15245, 3.0F, pitch);
    }
}
