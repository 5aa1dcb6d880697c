// Stand-in for Minecraft's Entity (plain): id, UUID, type, position, velocity, age, data tracker and NBT hooks.
// On a client world an entity takes its id from the server (method_5838) and moves only by what the server sends.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId = 1;
    private int id;
    private final UUID uuid;
    private final class_1299<?> type;
    private final class_1937 world;
    private double x, y, z;
    private float yaw;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    private boolean noGravity;
    public int field_6012;
    public boolean field_5953 = true;
    public boolean field_5960;
    public boolean field_6037;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Client entities start at -1 here, while Minecraft gives every entity, on either side,
        // the next number of one counter.
        this.id = world.method_8608() ? -1 : nextId++;
        // The UUID follows from the id, so all client entities share one, while Minecraft draws a
        // random UUID for each entity.
        this.uuid = new UUID(0L, this.id);
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        this.yaw = yaw;
    }

    public float method_36454() {
        return yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public class_238 method_5829() {
        double half = type.getDimensions().width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.getDimensions().height(), z + half);
    }

    public double method_5858(class_1297 other) {
        return method_19538().method_1020(other.method_19538()).method_1027();
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public void method_5773() {
        field_6012++;
        // Only server entities move, by their velocity, with no gravity or collision, while
        // Minecraft's base entity tick moves nothing.
        if (!world.method_8608()) setPos(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
        field_5953 = false;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_5655() {
        return false;
    }

    public boolean method_5732() {
        return true;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_30948() {
        return false;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }
}
