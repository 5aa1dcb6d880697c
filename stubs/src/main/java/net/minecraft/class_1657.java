// Stand-in for Minecraft's PlayerEntity (plain): every registered attribute at its default, attack damage 1.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    protected class_5132 defaultAttributes() {
        class_5132.class_5133 builder = new class_5132.class_5133();
        for (class_2960 id : class_7923.field_41190.getIds()) {
            builder.method_26868(class_7923.field_41190.getEntry(id), class_7923.field_41190.method_10223(id).getDefaultValue());
        }
        return builder.method_26868(class_5134.field_23721, 1.0).build();
    }
}
