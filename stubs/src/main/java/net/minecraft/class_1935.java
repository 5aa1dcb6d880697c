// Stand-in for Minecraft's ItemConvertible (plain).
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}
