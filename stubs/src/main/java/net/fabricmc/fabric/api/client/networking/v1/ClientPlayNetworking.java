// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers and its sends to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_746;
import net.minecraft.class_8710;
import standin.Payloads;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return Payloads.S2C.receiver(type, (payload, player) -> handler.receive(payload, () -> (class_746) player));
    }

    public static void send(class_8710 payload) {
        Payloads.C2S.send(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Gives only player(); Fabric API's context also offers client() and responseSender().
     */
    @FunctionalInterface
    public interface Context {
        class_746 player();
    }
}
