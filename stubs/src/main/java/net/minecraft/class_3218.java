// Stand-in for Minecraft's ServerWorld (plain): a server world that finds entities by UUID and records the particles and sounds asked of it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3218 extends class_1937 {
    public record Particles(class_2394 type, double x, double y, double z, int count) {
    }

    public record Sound(class_3414 sound, double x, double y, double z) {
    }

    public final List<Particles> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_3218(long seed) {
        super(false, seed);
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : getEntities()) {
            if (e.method_5667().equals(uuid) && !e.isRemoved()) return e;
        }
        return null;
    }

    public int method_14199(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Records the call instead of sending packets and returns count; Minecraft returns how
        // many players the particles were sent to.
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }
}
