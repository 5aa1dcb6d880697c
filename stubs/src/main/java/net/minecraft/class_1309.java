// Stand-in for Minecraft's LivingEntity (plain): attributes, health, damage with attacker memory, status effects; ground friction on a server world.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    static {
        // The vanilla attributes are registered before any living entity exists.
        class_5134.field_23716.comp_349();
    }

    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health;
    private class_1309 attacker;
    private class_1309 attacking;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        defaultAttributes().baseValues().forEach((attribute, base) -> attributes.put(attribute, new class_1324(attribute, base)));
        this.health = method_6063();
    }

    protected class_5132 defaultAttributes() {
        return class_5132.of(getType());
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.ARMOR, 0.0)
                .method_26868(class_5134.ARMOR_TOUGHNESS, 0.0);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0F, Math.min(method_6063(), health));
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public boolean method_29504() {
        return health <= 0F;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655() || isRemoved() || method_29504()) return false;
        // This stub takes off the full amount every time, with no armor reduction and no hurt
        // cooldown, unlike Minecraft, which applies both.
        method_6033(health - amount);
        if (source.method_5529() instanceof class_1309 living) {
            this.attacker = living;
            living.attacking = this;
        }
        return true;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public class_1309 method_6052() {
        return attacking;
    }

    public boolean method_6092(class_1293 effect) {
        // A new effect replaces the old one outright and the call always returns true, unlike
        // Minecraft, which upgrades the existing effect and can refuse it.
        class_1293 old = effects.put(effect.getEffectType(), effect);
        if (old != null) applyModifiers(old, false);
        applyModifiers(effect, true);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> getStatusEffects() {
        return effects.values();
    }

    private void applyModifiers(class_1293 effect, boolean add) {
        for (class_1291.Modifier m : effect.getEffectType().comp_349().getModifiers()) {
            class_1324 instance = attributes.get(m.attribute());
            if (instance == null) continue;
            if (add) instance.addModifier(new class_1322(m.id(), m.amount() * (effect.method_5578() + 1), m.operation()));
            else instance.removeModifier(m.id());
        }
    }

    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        // This stub always moves the entity and returns true, unlike Minecraft's teleport, which
        // looks for a place to stand and can fail.
        setPos(x, y, z);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        // One fixed drag on every axis with no gravity, unlike Minecraft's block-dependent
        // friction and its separate vertical drag.
        if (!method_37908().method_8608()) method_18800(v.field_1352 * 0.546, v.field_1351 * 0.546, v.field_1350 * 0.546);
        effects.values().removeIf(effect -> {
            boolean ended = effect.tickDown();
            if (ended) applyModifiers(effect, false);
            return ended;
        });
    }
}
