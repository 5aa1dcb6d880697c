// Stand-in for Minecraft's StatusEffect (plain): a category, a colour and the attribute modifiers it applies.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    public record Modifier(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
    }

    private final class_4081 category;
    private final int color;
    private final List<Modifier> modifiers = new ArrayList<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        // Each call appends a modifier, while Minecraft keys modifiers by attribute, so repeating
        // an attribute replaces the earlier one.
        modifiers.add(new Modifier(attribute, id, amount, operation));
        return this;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }
}
