// Stand-in for Minecraft's NoteBlockInstrument (class_2766). Not a Java enum here: in the game its
// constants carry intermediary field names while name() and valueOf use the real names.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The game's instruments also carry a type (base block, mob head or custom) that this stub lacks.
 */
public final class class_2766 implements Comparable<class_2766>, class_3542 {
    private static final List<class_2766> VALUES = new ArrayList<>();
    public static final class_2766 field_12648 = new class_2766("HARP");
    public static final class_2766 field_12653 = new class_2766("BASEDRUM");
    public static final class_2766 field_12643 = new class_2766("SNARE");
    public static final class_2766 field_12645 = new class_2766("HAT");
    public static final class_2766 field_12651 = new class_2766("BASS");
    public static final class_2766 field_12650 = new class_2766("FLUTE");
    public static final class_2766 field_12644 = new class_2766("BELL");
    public static final class_2766 field_12654 = new class_2766("GUITAR");
    public static final class_2766 field_12647 = new class_2766("CHIME");
    public static final class_2766 field_12655 = new class_2766("XYLOPHONE");
    public static final class_2766 field_18284 = new class_2766("IRON_XYLOPHONE");
    public static final class_2766 field_18285 = new class_2766("COW_BELL");
    public static final class_2766 field_18286 = new class_2766("DIDGERIDOO");
    public static final class_2766 field_18287 = new class_2766("BIT");
    public static final class_2766 field_18288 = new class_2766("BANJO");
    public static final class_2766 field_18289 = new class_2766("PLING");
    public static final class_2766 field_41324 = new class_2766("ZOMBIE");
    public static final class_2766 field_41325 = new class_2766("SKELETON");
    public static final class_2766 field_41326 = new class_2766("CREEPER");
    public static final class_2766 field_41327 = new class_2766("DRAGON");
    public static final class_2766 field_41328 = new class_2766("WITHER_SKELETON");
    public static final class_2766 field_41329 = new class_2766("PIGLIN");
    public static final class_2766 field_41604 = new class_2766("CUSTOM_HEAD");

    private final String name;
    private final int ordinal;
    private final class_6880<class_3414> sound;

    private class_2766(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        // Here every sound id is built from the lowercase name, whereas the game's head
        // instruments use other sounds, such as block.note_block.imitate.zombie for ZOMBIE.
        this.sound = new class_6880.class_6883<>(new class_3414(class_2960.method_60654("block.note_block." + method_15434())));
        VALUES.add(this);
    }

    public static class_2766[] values() {
        return VALUES.toArray(new class_2766[0]);
    }

    public static class_2766 valueOf(String name) {
        for (class_2766 instrument : VALUES) {
            if (instrument.name.equals(name)) {
                return instrument;
            }
        }
        throw new IllegalArgumentException("No enum constant net.minecraft.class_2766." + name);
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    @Override
    public String method_15434() {
        return name.toLowerCase(Locale.ROOT);
    }

    public class_6880<class_3414> method_11886() {
        return sound;
    }

    @Override
    public int compareTo(class_2766 other) {
        return Integer.compare(ordinal, other.ordinal);
    }

    @Override
    public String toString() {
        return name;
    }
}
