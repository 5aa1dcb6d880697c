// Stand-in for Minecraft's OverlayTexture (plain).
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 10 << 16;

    private class_4608() {
    }
}
