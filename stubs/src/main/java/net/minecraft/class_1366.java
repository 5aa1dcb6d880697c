// Stand-in for Minecraft's MeleeAttackGoal (plain): walks to a target within follow range and hits it, once a second.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        // No path is found to a target beyond the mob's follow range.
        return target != null && !target.method_29504() && mob.method_5739(target) <= mob.method_45325(class_5134.field_23717);
    }

    @Override
    public void method_6269() {
        // This stub leaves the attacking flag untouched, unlike Minecraft's melee goal, which sets
        // it on start and clears it on stop.
        mob.method_5942().method_6335(mob.method_5968(), speed);
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;
        mob.method_5988().method_6226(target, 30F, 30F);
        mob.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.getType().getDimensions().width() * 2.0;
        if (cooldown == 0 && mob.method_5858(target) <= reach * reach + target.getType().getDimensions().width()) {
            cooldown = 20;
            target.method_5643(new class_1282(mob), (float) mob.method_45325(class_5134.field_23721));
        }
    }
}
