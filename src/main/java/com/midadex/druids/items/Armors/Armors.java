/*
 * Defines two soul-school armor sets. Each set has an armor material registered under the
 * soulwarden namespace and an entry that carries durability, an item factory, per-piece modifiers
 * and a loot tier. Static fields initialize in textual order, so entries must exist before either
 * create call, and each material must be registered before the set that uses it. Loading the class
 * therefore registers both materials and fills entries, which register later hands to
 * Armor.register with the ItemsInit.KEY group key.
 */
package com.midadex.druids.items.Armors;

import com.midadex.druids.items.ItemsInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.rpg_series.item.Armor;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_power.api.SpellSchools;

public class Armors {

    /**
     * Builds a material from the four per-slot protection values, the enchantability, the equip
     * sound and a repair ingredient supplier that is evaluated lazily. It registers the material
     * under soulwarden:name and returns the holder that the registry call yields.
     */
    public static class_6880<class_1741> material(String name, int protectionHead, int protectionChest, int protectionLegs, int protectionFeet, int enchantability, class_6880<class_3414> equipSound, Supplier<class_1856> repairIngredient) {
        // The single layer entry reuses name as its id, so the layer and the registry entry share
        // one identifier, for example soulwarden:primalist.
        var material = new class_1741(
                Map.of(
                        class_1738.class_8051.field_41934, protectionHead,
                        class_1738.class_8051.field_41935, protectionChest,
                        class_1738.class_8051.field_41936, protectionLegs,
                        class_1738.class_8051.field_41937, protectionFeet
                ),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new class_1741.class_9196(class_2960.method_60655("soulwarden", name))),
                0,
                0);
        return class_2378.method_47985(class_7923.field_48976, class_2960.method_60655("soulwarden",name), material);
    }

    /**
     * Filled as a side effect of create during static initialization; it must stay declared above
     * the set fields, or create would add to a null list.
     */
    public static final ArrayList<Armor.Entry> entries = new ArrayList<>();
    /**
     * Wraps Armor.Entry.create, turning the tier number into loot properties, and records the
     * entry so register can pass it on; the set fields then call armorSet() on the returned entry.
     */
    private static Armor.Entry create(class_6880<class_1741> material, class_2960 id, int durability, Armor.Set.ItemFactory  factory, ArmorSetConfig defaults, int tier) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults, Equipment.LootProperties.of(tier));
        entries.add(entry);
        return entry;
    }



    /**
     * Protection is 2/7/5/2 for head, chest, legs and feet, with enchantability 25; the repair
     * ingredient accepts any of four items and is only built when the supplier is called.
     */
    public static  class_6880<class_1741> material_Primalist  = material("primalist", 2, 7, 5, 2, 25, class_3417.field_15191, () -> {
        return class_1856.method_8091(class_1802.field_8620, class_1802.field_8745, class_1802.field_8791, class_1802.field_8606);
    });

    /**
     * Tier 2 set with durability 25, where each of the four pieces gets the same flat +1
     * soul-school bonus.
     */
    public static final Armor.Set primalist =
            create(
                    material_Primalist,
                    class_2960.method_60655("soulwarden", "primalist"),
                    25, PrimalistArmor::new,
                    ArmorSetConfig.with(
                            new ArmorSetConfig.Piece(2).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1)
                            )),
                            new ArmorSetConfig.Piece(6).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1)
                            )),
                            new ArmorSetConfig.Piece(5).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1)
                            )),
                            new ArmorSetConfig.Piece(2).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1)
                            ))
                    ), 2
            ).armorSet();





    /**
     * Stronger variant with protection 3/8/6/3 and enchantability 30, the same equip sound, and a
     * single repair item.
     */
    public static   class_6880<class_1741> material_PrimalistNetherite = material("primalist_netherite", 3, 8, 6, 3, 30, class_3417.field_15191, () -> {
        return class_1856.method_8091(class_1802.field_22020);
    });
    /**
     * Tier 3 set with durability 30; every piece stacks a +1 soul bonus with a 0.1 multiplier, so
     * a full set gives +4 flat and four 0.1 multipliers.
     */
    public static final Armor.Set primalistNetherite =
            create(
                    material_PrimalistNetherite,
                    class_2960.method_60655("soulwarden", "primalist_netherite"),
                    30, NetheritePrimalistArmor::new,
                    ArmorSetConfig.with(
                            new ArmorSetConfig.Piece(3).addAll(List.of(
                                  AttributeModifier.bonus(SpellSchools.SOUL.id, 1),
                                    AttributeModifier.multiply(SpellSchools.SOUL.id,0.1F)
                            )),
                            new ArmorSetConfig.Piece(6).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1),
                                    AttributeModifier.multiply(SpellSchools.SOUL.id,0.1F)
                            )),
                            new ArmorSetConfig.Piece(5).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1),
                                    AttributeModifier.multiply(SpellSchools.SOUL.id,0.1F)
                            )),
                            new ArmorSetConfig.Piece(2).addAll(List.of(
                                    AttributeModifier.bonus(SpellSchools.SOUL.id, 1),
                                    AttributeModifier.multiply(SpellSchools.SOUL.id,0.1F)
                            ))
                    ), 3
            ).armorSet();



    /**
     * Calling this static method initializes the class first, so both materials and both sets
     * already exist when Armor.register receives the list.
     */
    public static void register(Map<String, ArmorSetConfig> configs) {


        Armor.register(configs, Armors.entries, ItemsInit.KEY);

    }
}
