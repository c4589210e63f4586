// Stand-in for Minecraft's State (class_2688): an owner and a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    protected final Map<class_2769<?>, Comparable<?>> values;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Map.copyOf(values);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        // The game hands back a shared precomputed state, so equal states are the same object,
        // whereas here each call builds a new one and equals compares owner and values.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return create(changed);
    }

    protected abstract S create(Map<class_2769<?>, Comparable<?>> values);

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2688<?, ?> state && state.owner == owner && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return owner.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return owner + "" + values;
    }
}
