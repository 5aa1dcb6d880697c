// Stand-in for Minecraft's DefaultAttributeContainer (plain): base values by attribute, and the defaults of each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private static final Map<class_1299<?>, class_5132> BY_TYPE = new HashMap<>();
    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public Map<class_6880<class_1320>, Double> baseValues() {
        return baseValues;
    }

    public static void register(class_1299<?> type, class_5132 defaults) {
        BY_TYPE.put(type, defaults);
    }

    public static boolean has(class_1299<?> type) {
        return BY_TYPE.containsKey(type);
    }

    public static class_5132 of(class_1299<?> type) {
        class_5132 defaults = BY_TYPE.get(type);
        if (defaults == null) {
            throw new IllegalStateException("Couldn't find default attributes for " + class_7923.field_41177.getId(type));
        }
        return defaults;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 build() {
            // Copies the map, so the builder stays usable after build; Minecraft's builder refuses
            // changes once built.
            return new class_5132(new LinkedHashMap<>(baseValues));
        }
    }
}
