// Stand-in for Minecraft's MobEntity (plain): goal and target selectors, navigation, look control, target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333();
    private class_1309 target;
    private boolean attacking;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.method_8608()) method_5959();
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public int method_5978() {
        return 40;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_19540(boolean attacking) {
        this.attacking = attacking;
    }

    // On a client copy, the attacking flag the server synced.
    public boolean method_6510() {
        // This stub also returns true whenever a target is set, unlike Minecraft, which reads only
        // the synced attacking flag.
        return target != null || attacking;
    }

    @Override
    public void method_5773() {
        if (!method_37908().method_8608()) {
            if (target != null && (target.method_29504() || target.isRemoved())) target = null;
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
        }
        super.method_5773();
    }
}
