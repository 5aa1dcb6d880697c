// Stand-in for Minecraft's EntityNavigation (plain): moves the mob straight toward an entity or a point, idle on arrival.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.destination = null;
        this.speed = speed;
        // Always true; Minecraft returns false when no path is found.
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        targetEntity = null;
        destination = null;
    }

    public boolean method_6357() {
        return targetEntity == null && destination == null;
    }

    public class_243 getDestination() {
        return targetEntity != null ? targetEntity.method_19538() : destination;
    }

    /** Sets the mob's velocity one step (speed x movement speed) toward the destination. */
    public void tick() {
        class_243 dest = getDestination();
        if (dest == null) return;
        class_243 delta = dest.method_1020(mob.method_19538());
        double distance = delta.method_1033();
        double step = speed * mob.method_45325(class_5134.field_23719);
        if (distance <= step) {
            method_6340();
        } else {
            delta = delta.method_1021(step / distance);
        }
        mob.method_18800(delta.field_1352, delta.field_1351, delta.field_1350);
    }
}
