// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod names. The instrument base blocks
// are in the block registry by id only, as reflection on intermediary field names finds none of them.
package net.minecraft;

/**
 * Only these few blocks are registered here, while the game's Blocks class registers every vanilla
 * block.
 */
public class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_2766.field_12648));
    public static final class_2248 field_10179 = register("note_block", new class_2428());
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(class_2766.field_12653));
    public static final class_2248 field_10091 = register("redstone_wire", new class_2248(class_2766.field_12648));
    public static final class_2248 field_10450 = register("repeater", new class_2462());

    static {
        register("sand", new class_2248(class_2766.field_12643));
        register("glass", new class_2248(class_2766.field_12645));
        register("stone", new class_2248(class_2766.field_12653));
        register("oak_planks", new class_2248(class_2766.field_12651));
        register("pumpkin", new class_2248(class_2766.field_18286));
        register("white_wool", new class_2248(class_2766.field_12654));
        register("dirt", new class_2248(class_2766.field_12648));
        register("glowstone", new class_2248(class_2766.field_18289));
        register("iron_block", new class_2248(class_2766.field_18284));
        register("emerald_block", new class_2248(class_2766.field_18287));
        register("hay_block", new class_2248(class_2766.field_18288));
        register("clay", new class_2248(class_2766.field_12650));
        register("soul_sand", new class_2248(class_2766.field_18285));
        register("packed_ice", new class_2248(class_2766.field_12647));
        register("gold_block", new class_2248(class_2766.field_12644));
        register("bone_block", new class_2248(class_2766.field_12655));
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(name), block);
    }
}
