/*
 * Keeps a client-side list of positions that the server sends back for a targeted block, and draws
 * a light blue outline box around each of them every frame. The three handlers that register sets
 * up share two static fields. The network receiver fills GROUP. The end-of-tick handler decides
 * whether a new query is due and empties GROUP once no valid target remains. The render handler
 * only reads GROUP. A query goes out only when the target differs from lastTarget, so keeping the
 * crosshair on one block sends one request rather than one per tick.
 */
package net.torlazo.noteblocktweaker.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_9974;
import net.torlazo.noteblocktweaker.tweakerItems.TweakerItems;
import net.torlazo.noteblocktweaker.upload.GroupPositions;
import net.torlazo.noteblocktweaker.upload.QueryGroup;

/**
 * Client-side: highlights the whole group of the targeted noteblock via
 * QueryGroup/GroupPositions, rendered as blue outlines.
 * Active while a pitch injector / delay generator is held.
 */
@Environment(EnvType.CLIENT)
public class GroupHighlightClient {

    /**
     * Positions of the current group. Each server reply replaces the list, and it is emptied
     * whenever the target changes or stops being valid, so an empty list means there is nothing to
     * draw.
     */
    private static final List<class_2338> GROUP = new ArrayList<>();
    /**
     * Target of the last query sent, or null when no valid target exists; after a reset to null,
     * the next valid target always differs and triggers a query.
     */
    private static class_2338 lastTarget = null;

    public static void register() {
        // Server response with the group positions
        ClientPlayNetworking.registerGlobalReceiver(GroupPositions.ID, (payload, context) -> {
            // Clearing before adding makes each reply replace the previous group rather than merge
            // with it.
            GROUP.clear();
            GROUP.addAll(payload.group());
        });

        // Query the server whenever the target changes; show/hide outlines
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Stays false unless the world checks, the held-item check, the hit type and the block
            // check all pass; if it is still false after them, the highlight is reset.
            boolean valid = false;

            if (client.field_1724 != null && client.field_1687 != null) {
                var main = client.field_1724.method_6047();
                if (main.method_31574(TweakerItems.PITCH_INJECTOR) || main.method_31574(TweakerItems.DELAY_GENERATOR)) {
                    class_239 hit = client.field_1765;
                    if (hit instanceof class_3965 bhr) {
                        class_2338 target = bhr.method_17777();
                        if (client.field_1687.method_8320(target).method_27852(class_2246.field_10179)) {
                            valid = true;
                            if (!target.equals(lastTarget)) {
                                lastTarget = target;
                                // Cleared at once so the old group's outlines vanish while the
                                // reply for the new target is still pending.
                                GROUP.clear();
                                ClientPlayNetworking.send(new QueryGroup(target));
                            }
                        }
                    }
                }
            }

            // Resetting lastTarget means that looking away and back at the same block sends a
            // fresh query.
            if (!valid) {
                lastTarget = null;
                GROUP.clear();
            }
        });

        // Draw the outlines
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            if (GROUP.isEmpty()) return;

            class_4587 matrices = context.matrixStack();
            class_4588 line = context.consumers().getBuffer(class_1921.method_23594());

            // The translation by the negated camera coordinates sits between method_22903 and
            // method_22909, so world-space boxes are drawn relative to the camera and later
            // drawing is not shifted.
            matrices.method_22903();
            matrices.method_22904(
                    -context.camera().method_19326().field_1352,
                    -context.camera().method_19326().field_1351,
                    -context.camera().method_19326().field_1350
            );

            // Each box uses colour components 0.6, 0.8 and 1.0 with alpha 1.0.
            for (class_2338 p : GROUP) {
                class_9974.method_62295(matrices, line, new class_238(p), 0.6f, 0.8f, 1.0f, 1.0f);
            }

            matrices.method_22909();
        });
    }
}
