/*
 * Network payload that carries a list of class_2338 values under the
 * noteblocktweaker:group_positions identifier. CODEC encodes and decodes the list, and
 * method_56479 reports ID so the payload type can be matched.
 */
package net.torlazo.noteblocktweaker.upload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record GroupPositions(List<class_2338> group) implements class_8710 {
    public static final class_9154<GroupPositions> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "group_positions"));
    /**
     * The list codec builds decoded lists with ArrayList::new, and the record is then rebuilt from
     * that list through the canonical constructor.
     */
    public static final class_9139<class_9129, GroupPositions> CODEC = class_9139.method_56434(class_9135.method_56376(ArrayList::new, class_2338.field_48404), GroupPositions::group, GroupPositions::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
