// Stand-in for Minecraft's RevengeGoal (plain): targets the mob's living attacker.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        // Exempt types are ignored here; Minecraft skips attackers of them.
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        return attacker != null && !attacker.method_29504() && attacker != mob.method_5968();
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
    }

    @Override
    public boolean method_6266() {
        return false;
    }
}
