// Stand-in for Minecraft's Registry (plain): an ordered id -> value map with its own key.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_2960 id) {
        this.key = new class_5321<>(class_2960.method_60656("root"), id);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        method_47985(registry, id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        // Entries can be added at any time here; Minecraft's built-in registries are frozen after
        // startup and then refuse new entries.
        if (registry.entries.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.value());
        }
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), entry);
        registry.entries.put(id, reference);
        registry.byValue.put(entry, reference);
        return reference;
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> reference = entries.get(id);
        return reference == null ? null : reference.comp_349();
    }

    public class_5321<class_2378<T>> method_30517() {
        return key;
    }

    public class_6880.class_6883<T> getEntry(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference == null ? null : reference.method_40230().get().value();
    }

    public Set<class_2960> getIds() {
        return entries.keySet();
    }
}
