// Stand-in for Minecraft's ModelTransformationMode (plain).
package net.minecraft;

public enum class_811 {
    field_4318 // GROUND
}
