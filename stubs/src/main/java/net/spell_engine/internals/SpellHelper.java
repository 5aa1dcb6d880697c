// Stand-in for Spell Engine's SpellHelper: a player casting a spell by id (CUSTOM or PROJECTILE delivery).
package net.spell_engine.internals;

import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.entity.SpellProjectile;

public final class SpellHelper {
    public record ImpactContext(class_243 position) {
    }

    /**
     * CUSTOM: calls the delivery handler named in the file and returns its Boolean (targets: the caster for target type
     * CASTER or no target, else the target). PROJECTILE: spawns a SpellProjectile at the caster's eyes flying at 1 block a
     * tick toward the target's centre (or +x) and returns it. Unknown spell or handler: IllegalArgumentException.
     */
    public static Object cast(class_1657 caster, class_2960 spellId, class_1297 target) {
        class_6880<Spell> entry = SpellRegistry.getEntry(spellId);
        if (entry == null) throw new IllegalArgumentException("Unknown spell " + spellId);
        Spell spell = entry.comp_349();
        class_1937 world = caster.method_37908();
        if ("CUSTOM".equals(spell.deliver.type)) {
            String name = spell.deliver.custom == null ? null : spell.deliver.custom.handler;
            SpellHandlers.CustomDelivery handler = SpellHandlers.customDelivery(name);
            if (handler == null) throw new IllegalArgumentException("No custom delivery handler " + name + " for spell " + spellId);
            class_1297 aimed = target == null || "CASTER".equals(spell.target.type) ? caster : target;
            return handler.onSpellDelivery(world, entry, caster, List.of(aimed), new ImpactContext(aimed.method_19538()), aimed.method_19538());
        }
        if ("PROJECTILE".equals(spell.deliver.type)) {
            class_243 eyes = new class_243(caster.method_23317(), caster.method_23318() + 1.62, caster.method_23321());
            class_243 direction = new class_243(1, 0, 0);
            if (target != null) {
                class_238 box = target.method_5829();
                direction = new class_243((box.minX + box.maxX) / 2, (box.minY + box.maxY) / 2, (box.minZ + box.maxZ) / 2).method_1020(eyes).method_1029();
            }
            SpellProjectile projectile = new SpellProjectile(world, caster, entry);
            projectile.method_5808(eyes.field_1352, eyes.field_1351, eyes.field_1350, caster.method_36454(), 0F);
            projectile.method_18800(direction.field_1352, direction.field_1351, direction.field_1350);
            world.method_8649(projectile);
            return projectile;
        }
        throw new IllegalArgumentException("Spell " + spellId + " has unsupported deliver type " + spell.deliver.type);
    }
}
