/*
 * Declares the soul-school wands and staves. Four entries are built during static initialization
 * and always exist; two tier 4 staves are added in register only when their source mod is loaded
 * or the tweaks config says to ignore required mods. Each entry goes into entries through add,
 * binds the spirit_bolts spell and names a repair ingredient supplier. register then hands the
 * whole list to Weapon.register under ItemsInit.KEY.
 */
package com.midadex.druids.items;

import com.midadex.druids.Druids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_engine.rpg_series.item.Weapon;
import net.spell_engine.rpg_series.item.Weapons;
import net.spell_power.api.SpellSchools;

public class DruidWeapons {
    private static final String NAMESPACE = "soulwarden";

    /**
     * Holds the static entries in declaration order, then any optional staves appended by
     * register; a second register call would append the optional staves again.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();
    private static Weapon.Entry add(Weapon.Entry entry) {
        entries.add(entry);
        return entry;
    }

    private static final String AETHER = "aether";
    private static final String BETTER_END = "betterend";
    private static final String BETTER_NETHER = "betternether";

    /**
     * Returns a repair supplier for an item id given as a namespace:path string, such as
     * betternether:nether_ruby, falling back to the given item.
     */
    private static Supplier<class_1856> ingredient(String idString, boolean requirement, class_1792 fallback)
    {
        var id = class_2960.method_60654(idString);
        // Without the required mod its item is not registered, so the fallback is used.
        if (!requirement)
        {
            return () ->
            {
                return class_1856.method_8091(fallback);
            };
        }
        // The registry lookup runs each time the supplier is called, not when ingredient runs; if
        // the lookup yields null, the fallback item is used instead.
        return () ->
        {
            var item = net.minecraft.class_7923.field_41178.method_10223(id);
            return class_1856.method_8091(item != null ? item : fallback);
        };
    }

    /**
     * Tier 2 bone wand that is repaired with one item and casts spirit_bolts; the three entries
     * below repeat this pattern with another weapon type or tier.
     */
    public static final Weapon.Entry boneWand = add(Weapons.damageWand(NAMESPACE, "wand_bone", Equipment.Tier.TIER_2, () -> {
                return class_1856.method_8091(class_1802.field_8695);
            }, List.of(SpellSchools.SOUL.id))
            .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));
    public static final Weapon.Entry boneNetheriteWand = add(Weapons.damageWand(NAMESPACE, "wand_netherite_bone", Equipment.Tier.TIER_3, () -> {
                return class_1856.method_8091(class_1802.field_22020);
            }, List.of(SpellSchools.SOUL.id))
            .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));

    public static final Weapon.Entry boneStaff = add(Weapons.damageStaff(NAMESPACE,"staff_bone",  Equipment.Tier.TIER_2, () -> {
                return class_1856.method_8091(class_1802.field_8695);
            }, List.of(SpellSchools.SOUL.id))
            .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));

    public static final Weapon.Entry netheriteBoneStaff = add(Weapons.damageStaff(NAMESPACE,"staff_netherite_bone", Equipment.Tier.TIER_3, () -> {
                return class_1856.method_8091(class_1802.field_22020);
            }, List.of(SpellSchools.SOUL.id))
            .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));

    public static void register(Map<String, WeaponConfig> configs) {

        // If ignore_items_required_mods is true but betternether is absent, the staff is still
        // added, and ingredient receives false, so its repair item is always the fallback.
        if (Druids.tweaksConfig.value.ignore_items_required_mods || FabricLoader.getInstance().isModLoaded(BETTER_NETHER)) {
            // The fallback is the same item that the tier 3 weapons repair with.
            var repair = ingredient("betternether:nether_ruby", FabricLoader.getInstance().isModLoaded(BETTER_NETHER), class_1802.field_22020);
            add(Weapons.damageStaff(NAMESPACE, "staff_ruby_bone", Equipment.Tier.TIER_4, repair, List.of(SpellSchools.SOUL.id))
                    .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));
        }
        // Same gating as the ruby staff, keyed on betterend instead.
        if (Druids.tweaksConfig.value.ignore_items_required_mods || FabricLoader.getInstance().isModLoaded(BETTER_END)) {
            var repair = ingredient("betterend:aeternium_ingot", FabricLoader.getInstance().isModLoaded(BETTER_END), class_1802.field_22020);
            add(Weapons.damageStaff(NAMESPACE, "staff_crystal_bone", Equipment.Tier.TIER_4, repair, List.of(SpellSchools.SOUL.id))
                    .spellContainer(SpellContainers.forMagicWeapon().withSpellId(class_2960.method_60655(NAMESPACE, "spirit_bolts"))));
        }

        // Runs after the optional additions so that they are registered together with the static
        // entries.
        Weapon.register(configs, entries,ItemsInit.KEY);

    }


}
