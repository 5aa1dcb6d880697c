// Stand-in for Spell Engine's SpellProjectile: a bolt that runs its spell's impacts on the first living entity it meets.
package net.spell_engine.entity;

import java.util.Comparator;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4048;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.internals.SpellHelper;
import net.spell_power.api.SpellPower;

public class SpellProjectile extends class_1297 {
    public static final class_1299<SpellProjectile> TYPE = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("spell_engine", "spell_projectile"),
            new class_1299<SpellProjectile>(SpellProjectile::new, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F)));
    public static final int MAX_AGE = 100;
    private class_1309 caster;
    private class_6880<Spell> spellEntry;

    public SpellProjectile(class_1299<SpellProjectile> type, class_1937 world) {
        super(type, world);
    }

    public SpellProjectile(class_1937 world, class_1309 caster, class_6880<Spell> spellEntry) {
        this(TYPE, world);
        this.caster = caster;
        this.spellEntry = spellEntry;
    }

    public class_6880<Spell> getSpellEntry() {
        return spellEntry;
    }

    public class_1309 getOwner() {
        return caster;
    }

    /** Moves (no friction); on a server world hits the living entity nearest its old position within the box swept this tick. */
    @Override
    public void method_5773() {
        class_238 before = method_5829();
        class_243 from = method_19538();
        super.method_5773();
        if (method_37908() instanceof class_3218 world) {
            class_238 after = method_5829();
            class_238 swept = new class_238(Math.min(before.minX, after.minX), Math.min(before.minY, after.minY), Math.min(before.minZ, after.minZ),
                    Math.max(before.maxX, after.maxX), Math.max(before.maxY, after.maxY), Math.max(before.maxZ, after.maxZ));
            class_1309 hit = world.method_8390(class_1309.class, swept, e -> e != caster && e.method_5732() && !e.method_29504()).stream()
                    .min(Comparator.comparingDouble(e -> e.method_19538().method_1020(from).method_1027())).orElse(null);
            if (hit != null) {
                if (caster != null && spellEntry != null) impact(hit);
                method_31472();
            }
        }
        if (field_6012 >= MAX_AGE) method_31472();
    }

    /** Runs the impacts in order; a HELPFUL custom impact is refused against a hostile mob. */
    private void impact(class_1309 target) {
        Spell spell = spellEntry.comp_349();
        SpellPower.Result power = SpellPower.getSpellPower(spell.school(), caster);
        for (Spell.Impact impact : spell.impacts) {
            Spell.Action action = impact.action;
            if ("DAMAGE".equals(action.type)) {
                // The damage has no critical roll, because randomValue in this SpellPower returns
                // the plain attribute value.
                target.method_5643(new class_1282(caster), (float) (action.damage.spell_power_coefficient * power.randomValue()));
            } else if ("CUSTOM".equals(action.type) && !("HELPFUL".equals(action.custom.intent) && target instanceof class_1588)) {
                SpellHandlers.CustomImpact handler = SpellHandlers.customImpact(action.custom.handler);
                if (handler != null) handler.onSpellImpact(spellEntry, power, caster, target, new SpellHelper.ImpactContext(method_19538()));
            }
        }
    }
}
