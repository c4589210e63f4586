/*
 * Builds a map from each instrument constant to the block placed beneath a note block for it, by
 * pairing baseBlock[i] with instrument[i]. BlockMixin reads this map after placement, so
 * initialize() must run first. Each block is found by reflection on a static field, with a
 * registry lookup by name as the fallback.
 */
package net.torlazo.noteblocktweaker.hashmap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class InstrumentMap {
    /**
     * Parallel to instrument: the same index pairs a block with its instrument, for example index
     * 0 pairs "sand" with "snare". The two arrays must keep equal length and matching order.
     */
    public static String[] baseBlock = {
            "sand",
            "glass",
            "stone",
            "oak_planks",
            "pumpkin",
            "white_wool",
            "dirt",
            "glowstone",
            "iron_block",
            "emerald_block",
            "hay_block",
            "clay",
            "soul_sand",
            "packed_ice",
            "gold_block",
            "bone_block"
    };
    /**
     * Each name, once upper-cased, must match an enum constant, or valueOf throws in initialize().
     */
    public static String[] instrument = {
            "snare",
            "hat",
            "basedrum",
            "bass",
            "didgeridoo",
            "guitar",
            "harp",
            "pling",
            "iron_xylophone",
            "bit",
            "banjo",
            "flute",
            "cow_bell",
            "chime",
            "bell",
            "xylophone"
    };
    public static final Map<class_2766, class_2248> CUSTOM=new HashMap<class_2766, class_2248>();
    public static void initialize(){
        for(int c = 0; c < baseBlock.length; ++c){
            // The loop runs over baseBlock.length, so instrument needs at least that many entries
            // or indexing throws.
            CUSTOM.put(class_2766.valueOf(instrument[c].toUpperCase()), getBlockFromName(baseBlock[c]));
        }
    }
    private static class_2248 getBlockFromName(String name) {
        // 将方块名称转换为 Blocks 常量名格式（全大写，下划线分隔）
        String constantName = name.toUpperCase();

        // 使用反射获取 Blocks 类的对应字段
        try {
            // 获取 Blocks 类的字段
            Field field = class_2246.class.getField(constantName);
            // The field is static, so get(null) reads it without an instance, and the cast assumes
            // the field holds a block.
            return (class_2248) field.get(null);  // 获取字段的值，返回对应的 Block 对象
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // 如果没有找到该字段，改为按注册名从方块注册表查找
            return class_7923.field_41175.method_63535(class_2960.method_60655("minecraft",name));
        }
    }
}
