// Stand-in for Minecraft's SoundCategory (plain).
package net.minecraft;

public enum class_3419 {
    field_15254 // NEUTRAL
}
