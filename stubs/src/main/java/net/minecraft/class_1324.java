// Stand-in for Minecraft's EntityAttributeInstance (plain): a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addModifier(class_1322 modifier) {
        // A second modifier with the same id replaces the first here, unlike Minecraft's attribute
        // instance, which throws.
        modifiers.put(modifier.id(), modifier);
    }

    public void removeModifier(class_2960 id) {
        modifiers.remove(id);
    }

    /** (base + ADD_VALUE sum) x (1 + ADD_MULTIPLIED_BASE sum) x each (1 + ADD_MULTIPLIED_TOTAL), clamped. */
    public double getValue() {
        double added = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6328) added += m.amount();
        }
        double value = added;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6330) value += added * m.amount();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) value *= 1.0 + m.amount();
        }
        return attribute.comp_349().clamp(value);
    }
}
