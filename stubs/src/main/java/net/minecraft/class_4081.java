// Stand-in for Minecraft's StatusEffectCategory (plain).
package net.minecraft;

public enum class_4081 {
    field_18271 // BENEFICIAL
}
