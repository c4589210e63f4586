// Stand-in for Minecraft's CustomPayload (class_8710): a mod's packet, known by its id.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }

    /** CustomPayload.Type: an id and its codec. */
    record class_9155<B, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {
    }
}
