// Stand-in for Minecraft's Goal (plain): start/continue checks, start, stop, tick and the controls it holds.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls = EnumSet.copyOf(controls);
    }

    public EnumSet<class_4134> getControls() {
        return controls;
    }

    public enum class_4134 {
        field_18405, // MOVE
        field_18406  // LOOK
    }
}
