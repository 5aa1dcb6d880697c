// Stand-in for Spell Engine's SpellHandlers: custom impact and delivery handlers stored by id.
package net.spell_engine.api.spell.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellHelper.ImpactContext;
import net.spell_power.api.SpellPower;

public final class SpellHandlers {
    private static final Map<String, CustomImpact> IMPACTS = new HashMap<>();
    private static final Map<String, CustomDelivery> DELIVERIES = new HashMap<>();

    public record ImpactResult(boolean success, boolean critical) {
    }

    public interface CustomImpact {
        ImpactResult onSpellImpact(class_6880<Spell> spellEntry, SpellPower.Result spellPower, class_1309 caster, class_1297 target, ImpactContext context);
    }

    public interface CustomDelivery {
        boolean onSpellDelivery(class_1937 world, class_6880<Spell> spellEntry, class_1657 caster, List<class_1297> targets, ImpactContext context, class_243 targetLocation);
    }

    public static void registerCustomImpact(class_2960 id, CustomImpact handler) {
        IMPACTS.put(id.toString(), handler);
    }

    public static void registerCustomDelivery(class_2960 id, CustomDelivery handler) {
        DELIVERIES.put(id.toString(), handler);
    }

    /** The handler registered under the id string ("ns:path"), or null. */
    public static CustomImpact customImpact(String id) {
        return IMPACTS.get(id);
    }

    public static CustomDelivery customDelivery(String id) {
        return DELIVERIES.get(id);
    }
}
