// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers and its sends to a player.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import standin.Payloads;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return Payloads.C2S.receiver(type, (payload, player) -> handler.receive(payload, () -> (class_3222) player));
    }

    /**
     * Ignores player, unlike Fabric, which sends only to that player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        Payloads.S2C.send(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_3222 player();
    }
}
