// Stand-in for Minecraft's EntityAttribute (plain): a default value and a tracked flag.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double defaultValue;
    private boolean tracked;

    protected class_1320(String translationKey, double defaultValue) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    public class_1320 method_26829(boolean tracked) {
        this.tracked = tracked;
        return this;
    }

    public boolean isTracked() {
        return tracked;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double clamp(double value) {
        return value;
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
