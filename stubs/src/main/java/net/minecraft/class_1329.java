// Stand-in for Minecraft's ClampedEntityAttribute (plain): an attribute whose value stays within min..max.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String translationKey, double defaultValue, double min, double max) {
        // Unlike Minecraft, min above max or an out-of-range default is not rejected.
        super(translationKey, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double clamp(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
