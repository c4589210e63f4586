// Stand-in for Minecraft's World (class_1937): a map of positions to block states and block entities.
// The server and the client world share one such map, standing in for the game's sync.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936, class_4538 {
    public final boolean field_9236;
    /** Every sound played in this world, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks;
    private final Map<class_2338, class_2586> blockEntities;
    private final class_5819 random = class_5819.method_43053();

    /** A world of its own, or one that sees the blocks of shareWith. */
    protected class_1937(boolean isClient, class_1937 shareWith) {
        this.field_9236 = isClient;
        this.blocks = shareWith == null ? new HashMap<>() : shareWith.blocks;
        this.blockEntities = shareWith == null ? new HashMap<>() : shareWith.blockEntities;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.method_27852(class_2246.AIR)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && !old.method_27852(state.method_26204())) {
            blockEntity.method_11012();
            blockEntities.remove(pos);
            blockEntity = null;
        }
        if (blockEntity != null) {
            blockEntity.method_31664(state);
        } else if (state.method_26204() instanceof class_2343 provider) {
            blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        class_2338 above = pos.up();
        class_2680 aboveState = method_8320(above);
        class_2680 updated = aboveState.method_26204().neighborUpdate(aboveState, this, above, pos);
        if (!updated.equals(aboveState)) {
            method_8652(above, updated, flags);
        }
        return true;
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound, volume, pitch));
    }

    @Override
    public class_5819 method_8409() {
        return random;
    }

    /** The client world shares the server's blocks and block entities, so there is nothing to send again. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** Every position that holds a block. */
    public List<class_2338> positions() {
        return new ArrayList<>(blocks.keySet());
    }

    public record PlayedSound(class_2338 pos, class_3414 sound, float volume, float pitch) {
    }
}
