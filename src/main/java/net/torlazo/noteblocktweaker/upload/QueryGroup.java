/*
 * Network payload holding a single class_2338 pos, identified as noteblocktweaker:query_group.
 */
package net.torlazo.noteblocktweaker.upload;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record QueryGroup(class_2338 pos) implements class_8710 {
    public static final class_9154<QueryGroup> ID = new class_9154<>(class_2960.method_60655("noteblocktweaker", "query_group"));
    /**
     * Encodes only pos with class_2338.field_48404, and decoding passes the result straight to the
     * constructor.
     */
    public static final class_9139<class_9129, QueryGroup> CODEC = class_9139.method_56434(class_2338.field_48404, QueryGroup::pos, QueryGroup::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
