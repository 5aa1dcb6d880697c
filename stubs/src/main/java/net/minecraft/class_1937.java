// Stand-in for Minecraft's World (plain): entities by id, class or type; spawning; a seeded random; a tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random;

    public class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.random = new class_5819(seed);
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5819 method_8409() {
        return random;
    }

    /**
     * This stub always appends and returns true, unlike Minecraft's server world, which rejects an
     * entity whose UUID it already holds.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) {
            if (e.method_5628() == id && !e.isRemoved()) return e;
        }
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        return method_18023(e -> entityClass.isInstance(e) ? entityClass.cast(e) : null, box, predicate);
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = e.isRemoved() ? null : filter.downcast(e);
            if (t != null && t.method_5829().intersects(box) && predicate.test(t)) found.add(t);
        }
        return found;
    }

    public List<class_1297> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    /** Ticks every entity in spawn order, then drops removed and dead ones (players stay). */
    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.isRemoved()) e.method_5773();
        }
        // Dead mobs leave at once here, unlike Minecraft, where a dying living entity stays for
        // its twenty-tick death animation.
        entities.removeIf(e -> e.isRemoved() || e instanceof class_1309 living && living.method_29504() && !(e instanceof class_1657));
    }
}
