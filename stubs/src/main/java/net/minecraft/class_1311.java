// Stand-in for Minecraft's SpawnGroup (plain).
package net.minecraft;

public enum class_1311 {
    field_17715, // MISC
    MONSTER
}
