// Stand-in for Minecraft's SoundEvents (plain): the vanilla sounds the mod names, registered under their vanilla ids.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_15191 = class_2378.method_47985(class_7923.field_41172,
            class_2960.method_60656("item.armor.equip_chain"), class_3414.method_47908(class_2960.method_60656("item.armor.equip_chain")));
    public static final class_3414 field_15193 = register("entity.evoker.prepare_summon");
    public static final class_3414 field_38830 = register("entity.warden.sonic_boom");
    public static final class_3414 field_38831 = register("entity.warden.sonic_charge");

    private class_3417() {
    }

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
