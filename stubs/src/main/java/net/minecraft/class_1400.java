// Stand-in for Minecraft's ActiveTargetGoal (plain): with no target, targets the nearest living entity of a class within follow range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private T found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        // This stub searches on every check and ignores visibility, unlike Minecraft's goal, which
        // searches only by random chance and checks sight.
        if (mob.method_5968() != null) return false;
        double range = mob.method_45325(class_5134.field_23717);
        found = mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range),
                        e -> e != mob && !e.method_29504() && mob.method_5739(e) <= range).stream()
                .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return found != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }

    @Override
    public boolean method_6266() {
        return false;
    }
}
