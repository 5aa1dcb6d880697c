// Stand-in for Minecraft's DefaultedRegistry (plain): a registry whose lookup of a missing id gives its default entry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    /**
     * Unknown values get a null id here, not the default id.
     */
    public class_7922(class_2960 id, class_2960 defaultId) {
        super(id);
        this.defaultId = defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }
}
