// The stand-in's registry: a map of ids to values, in the place of Minecraft's registries.
package standin;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7922;

public class MapRegistry<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public MapRegistry(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    @Override
    public T method_63535(class_2960 id) {
        // Unknown ids and values give null here, while Minecraft's defaulted registries give their
        // default entry or id.
        return byId.get(id);
    }

    @Override
    public void add(class_2960 id, T value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in " + key.getValue());
        }
        ids.put(value, id);
    }

    @Override
    public class_2960 getId(T value) {
        return ids.get(value);
    }

    @Override
    public class_5321<? extends class_2378<T>> getKey() {
        return key;
    }
}
