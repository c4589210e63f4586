// The stand-in's network, one per direction: a payload is encoded with the codec registered for its
// id, decoded again and handed to the receiver with the receiving side's player.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class Payloads implements PayloadTypeRegistry<class_9129> {
    public static final Payloads C2S = new Payloads("client to server");
    public static final Payloads S2C = new Payloads("server to client");

    private final String direction;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();
    private final Map<class_8710.class_9154<?>, BiConsumer<class_8710, Object>> receivers = new HashMap<>();
    /** The player of the receiving side. */
    Object receivingPlayer;

    private Payloads(String direction) {
        this.direction = direction;
    }

    @Override
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is already registered " + direction);
        }
        return new class_8710.class_9155<>(id, codec);
    }

    /** Registers the receiver of id; false when it already has one. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> boolean receiver(class_8710.class_9154<T> id, BiConsumer<T, Object> receiver) {
        return receivers.putIfAbsent(id, (BiConsumer<class_8710, Object>) receiver) == null;
    }

    @SuppressWarnings("unchecked")
    public void send(class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(id);
        if (codec == null) {
            throw new IllegalStateException("Payload type " + id.id() + " is not registered " + direction);
        }
        BiConsumer<class_8710, Object> receiver = receivers.get(id);
        if (receiver == null) {
            throw new IllegalStateException("Payload " + id.id() + " has no receiver " + direction);
        }
        // Delivery is immediate here: the payload is encoded into one buffer, decoded again and
        // handed to the receiver on the sender's thread before send returns, whereas real
        // networking carries it over a connection to be handled later on the other side.
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        receiver.accept(codec.decode(buf), receivingPlayer);
    }
}
