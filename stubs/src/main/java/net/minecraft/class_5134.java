// Stand-in for Minecraft's EntityAttributes (plain): the vanilla attributes, registered under their vanilla ids.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> ATTACK_SPEED = register("generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final class_6880<class_1320> ARMOR = register("generic.armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0, 0.0, 20.0);

    private class_5134() {
    }

    private static class_6880<class_1320> register(String id, double defaultValue, double min, double max) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id),
                new class_1329("attribute.name." + id, defaultValue, min, max));
    }
}
