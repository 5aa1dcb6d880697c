// Stand-in for Minecraft's Item (plain): an item type with the attribute modifiers it gives.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public record AttributeEntry(class_6880<class_1320> attribute, class_1322 modifier) {
    }

    private List<AttributeEntry> attributeModifiers;

    public class_1792(class_1793 settings) {
        this.attributeModifiers = settings.attributeModifiers;
    }

    public class_1792 asItem() {
        return this;
    }

    public List<AttributeEntry> getAttributeModifiers() {
        return attributeModifiers;
    }

    public void setAttributeModifiers(List<AttributeEntry> attributeModifiers) {
        this.attributeModifiers = attributeModifiers;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        private List<AttributeEntry> attributeModifiers = List.of();

        public class_1793 attributeModifiers(List<AttributeEntry> attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
