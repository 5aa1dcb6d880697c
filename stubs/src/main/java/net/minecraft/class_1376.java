// Stand-in for Minecraft's LookAroundGoal (plain): never starts here.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
    }

    @Override
    public boolean method_6264() {
        // Always false, unlike Minecraft, which starts it at random.
        return false;
    }
}
