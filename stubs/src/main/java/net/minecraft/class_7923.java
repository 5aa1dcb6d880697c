// Stand-in for Minecraft's Registries (plain): the registries the mod and the stand-ins use.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_2960.method_60656("sound_event"));
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_2960.method_60656("mob_effect"));
    /**
     * Plain here, so a missing id gives null; Minecraft defaults its entity type registry to pig.
     */
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_2960.method_60656("entity_type"));
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_2960.method_60656("item"), class_2960.method_60656("air"));
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_2960.method_60656("attribute"));
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_2960.method_60656("creative_mode_tab"));
    public static final class_2378<class_1741> field_48976 = new class_2378<>(class_2960.method_60656("armor_material"));

    private class_7923() {
    }
}
