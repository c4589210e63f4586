/*
 * Maps uppercase instrument names to identifiers of vanilla block textures in the "minecraft"
 * namespace, one texture per instrument. The identifiers are built once as private constants, and
 * initialize() copies them into the public map CUSTOM under their names. Until initialize() runs,
 * CUSTOM is empty and every lookup returns null.
 */
package net.torlazo.noteblocktweaker.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class TexturePath {
    /**
     * Each constant points at a block texture file rather than an item texture, so a lookup yields
     * the path of a block face image.
     */
    private static final class_2960 BANJO = class_2960.method_60655("minecraft","textures/block/hay_block_side.png");
    private static final class_2960 BASEDRUM = class_2960.method_60655("minecraft","textures/block/stone.png");
    private static final class_2960 BASS = class_2960.method_60655("minecraft","textures/block/oak_planks.png");
    private static final class_2960 BELL = class_2960.method_60655("minecraft","textures/block/gold_block.png");
    private static final class_2960 BIT = class_2960.method_60655("minecraft","textures/block/emerald_block.png");
    private static final class_2960 CHIME = class_2960.method_60655("minecraft","textures/block/packed_ice.png");
    private static final class_2960 COW_BELL = class_2960.method_60655("minecraft","textures/block/soul_sand.png");
    private static final class_2960 DIDGERIDOO = class_2960.method_60655("minecraft","textures/block/pumpkin_side.png");
    private static final class_2960 FLUTE = class_2960.method_60655("minecraft","textures/block/clay.png");
    private static final class_2960 GUITAR = class_2960.method_60655("minecraft","textures/block/white_wool.png");
    private static final class_2960 HARP = class_2960.method_60655("minecraft","textures/block/dirt.png");
    private static final class_2960 HAT = class_2960.method_60655("minecraft","textures/block/glass.png");
    private static final class_2960 IRON_XYLOPHONE = class_2960.method_60655("minecraft","textures/block/iron_block.png");
    private static final class_2960 PLING = class_2960.method_60655("minecraft","textures/block/glowstone.png");
    private static final class_2960 SNARE = class_2960.method_60655("minecraft","textures/block/sand.png");
    private static final class_2960 XYLOPHONE = class_2960.method_60655("minecraft","textures/block/bone_block_top.png");


    /**
     * Public and mutable, with no guard against outside writes. Keys are upper-case with
     * underscores, such as "COW_BELL", so a lower-case name finds nothing.
     */
    public static final Map<String, class_2960> CUSTOM=new HashMap<String, class_2960>();
    /**
     * Puts all sixteen entries. A second call rewrites the same keys with the same values, so the
     * map still has sixteen entries.
     */
    public static void initialize(){
        CUSTOM.put("BANJO", BANJO);
        CUSTOM.put("BASEDRUM", BASEDRUM);
        CUSTOM.put("BASS", BASS);
        CUSTOM.put("BELL", BELL);
        CUSTOM.put("BIT", BIT);
        CUSTOM.put("CHIME", CHIME);
        CUSTOM.put("COW_BELL", COW_BELL);
        CUSTOM.put("DIDGERIDOO", DIDGERIDOO);
        CUSTOM.put("FLUTE", FLUTE);
        CUSTOM.put("GUITAR", GUITAR);
        CUSTOM.put("HARP", HARP);
        CUSTOM.put("HAT", HAT);
        CUSTOM.put("IRON_XYLOPHONE", IRON_XYLOPHONE);
        CUSTOM.put("PLING", PLING);
        CUSTOM.put("SNARE", SNARE);
        CUSTOM.put("XYLOPHONE", XYLOPHONE);
    }
}
