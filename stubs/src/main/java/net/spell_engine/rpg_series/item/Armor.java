// Stand-in for Spell Engine's Armor (RPG series): armor set entries and their registration with attributes from the equipment config.
package net.spell_engine.rpg_series.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.spell_engine.api.config.ArmorSetConfig;

public final class Armor {
    public static class CustomItem extends class_1738 {
        public CustomItem(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
            super(material, type, settings);
        }
    }

    public static final class Set {
        public final class_1738 head;
        public final class_1738 chest;
        public final class_1738 legs;
        public final class_1738 feet;

        public Set(class_1738 head, class_1738 chest, class_1738 legs, class_1738 feet) {
            this.head = head;
            this.chest = chest;
            this.legs = legs;
            this.feet = feet;
        }

        public List<class_1738> pieces() {
            return List.of(head, chest, legs, feet);
        }

        public interface ItemFactory {
            class_1738 create(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings);
        }
    }

    public record Entry(class_2960 id, ArmorSetConfig defaults, Set armorSet) {
        /** Makes the four pieces with the factory right away. */
        public static Entry create(class_6880<class_1741> material, class_2960 id, int durability, Set.ItemFactory factory,
                                   ArmorSetConfig defaults, Equipment.LootProperties loot) {
            // The durability and loot arguments are not used, so each piece gets default item
            // settings, unlike Spell Engine, which gives armor pieces a durability from that
            // value.
            return new Entry(id, defaults, new Set(
                    factory.create(material, class_1738.class_8051.field_41934, new class_1792.class_1793()),
                    factory.create(material, class_1738.class_8051.field_41935, new class_1792.class_1793()),
                    factory.create(material, class_1738.class_8051.field_41936, new class_1792.class_1793()),
                    factory.create(material, class_1738.class_8051.field_41937, new class_1792.class_1793())));
        }
    }

    /** Missing set names (the id's path) get the entry's defaults; pieces are registered as ns:set_head, _chest, _legs, _feet. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        for (Entry entry : entries) {
            ArmorSetConfig config = configs.computeIfAbsent(entry.id.getPath(), name -> entry.defaults);
            register(entry.id, "head", entry.armorSet.head, config.head, groupKey);
            register(entry.id, "chest", entry.armorSet.chest, config.chest, groupKey);
            register(entry.id, "legs", entry.armorSet.legs, config.legs, groupKey);
            register(entry.id, "feet", entry.armorSet.feet, config.feet, groupKey);
        }
    }

    private static void register(class_2960 setId, String slot, class_1738 item, ArmorSetConfig.Piece piece, class_5321<class_1761> groupKey) {
        class_2960 id = class_2960.method_60655(setId.getNamespace(), setId.getPath() + "_" + slot);
        List<class_1792.AttributeEntry> modifiers = new ArrayList<>();
        Weapon.add(modifiers, id, class_5134.ARMOR, piece.armor, class_1322.class_1323.field_6328);
        if (piece.toughness != 0) Weapon.add(modifiers, id, class_5134.ARMOR_TOUGHNESS, piece.toughness, class_1322.class_1323.field_6328);
        if (piece.knockback_resistance != 0) Weapon.add(modifiers, id, class_5134.field_23718, piece.knockback_resistance, class_1322.class_1323.field_6328);
        Weapon.addAll(modifiers, id, piece.attributes);
        item.setAttributeModifiers(modifiers);
        Weapon.registerItem(id, item, groupKey);
    }
}
