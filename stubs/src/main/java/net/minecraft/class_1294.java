// Stand-in for Minecraft's StatusEffects (plain): the vanilla effect the mod names.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5924 = class_2378.method_47985(class_7923.field_41174,
            class_2960.method_60656("regeneration"), new class_1291(class_4081.field_18271, 13458603));

    private class_1294() {
    }
}
