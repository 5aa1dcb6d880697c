// Stand-in for Spell Engine's Weapons (RPG series): wand and staff entries with their tier's default stats.
package net.spell_engine.rpg_series.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;

public final class Weapons {
    /** Attack damage 2, attack speed -2.4, spell power 4 + tier / 2 (5 at TIER_2). */
    public static Weapon.Entry damageWand(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repair, List<class_2960> schools) {
        return entry(namespace, name, tier, repair, 2F, -2.4F, 4F + 0.5F * tier.ordinal(), schools);
    }

    /** Attack damage 4, attack speed -3.0, spell power 4 + tier (6 at TIER_2). */
    public static Weapon.Entry damageStaff(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repair, List<class_2960> schools) {
        return entry(namespace, name, tier, repair, 4F, -3.0F, 4F + tier.ordinal(), schools);
    }

    private static Weapon.Entry entry(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repair,
                                      float damage, float speed, float spellPower, List<class_2960> schools) {
        List<AttributeModifier> power = schools.stream().map(school -> AttributeModifier.bonus(school, spellPower)).toList();
        return new Weapon.Entry(namespace, name, tier, repair, new WeaponConfig(damage, speed, power));
    }
}
