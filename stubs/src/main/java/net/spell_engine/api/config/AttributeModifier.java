// Stand-in for Spell Engine's AttributeModifier: a config entry changing the attribute with the given id.
package net.spell_engine.api.config;

import net.minecraft.class_1322;
import net.minecraft.class_2960;

public class AttributeModifier {
    public String attribute;
    public float value;
    public class_1322.class_1323 operation = class_1322.class_1323.field_6328;

    public AttributeModifier() {
    }

    public AttributeModifier(String attribute, float value, class_1322.class_1323 operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    public static AttributeModifier bonus(class_2960 id, float value) {
        return new AttributeModifier(id.toString(), value, class_1322.class_1323.field_6328);
    }

    public static AttributeModifier multiply(class_2960 id, float value) {
        return new AttributeModifier(id.toString(), value, class_1322.class_1323.field_6330);
    }
}
