// Stand-in for Minecraft's ParticleTypes (plain): the particle the mod uses.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_38002 = new class_2394(class_2960.method_60656("sculk_soul"));

    private class_2398() {
    }
}
