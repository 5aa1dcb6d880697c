// Stand-in for Minecraft's Items (plain): the vanilla items the mod names, registered under their vanilla ids.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8606 = register("bone");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8745 = register("leather");
    public static final class_1792 field_8791 = register("wither_skeleton_skull");
    public static final class_1792 field_22020 = register("netherite_ingot");

    private class_1802() {
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(new class_1792.class_1793()));
    }
}
