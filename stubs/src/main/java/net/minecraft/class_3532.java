// Stand-in for Minecraft's MathHelper (plain).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15374(float value) {
        // Exact sine here; Minecraft's reads a sine table.
        return (float) Math.sin(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
