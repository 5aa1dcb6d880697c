// Stand-in for Minecraft's StatusEffectInstance (plain): an effect with its duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    private final int amplifier;
    private int duration;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5578() {
        return amplifier;
    }

    public int getDuration() {
        return duration;
    }

    public class_6880<class_1291> getEffectType() {
        return effect;
    }

    /** Counts one tick down; true when the effect has run out. */
    boolean tickDown() {
        // Duration -1 ends here at once; in Minecraft it is endless.
        return --duration <= 0;
    }

    @Override
    public String toString() {
        return effect + " x" + (amplifier + 1) + " " + duration + "t";
    }
}
