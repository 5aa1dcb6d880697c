// Stand-in for Spell Engine's Weapon (RPG series): weapon entries, registered as items with attributes from the equipment config.
package net.spell_engine.rpg_series.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.spell.container.SpellContainers;

public final class Weapon {
    public static final class Entry {
        private final String namespace;
        private final String name;
        private final Equipment.Tier tier;
        private final Supplier<class_1856> repair;
        private final WeaponConfig defaults;
        private SpellContainers.SpellContainer spellContainer;
        private class_1792 item;

        public Entry(String namespace, String name, Equipment.Tier tier, Supplier<class_1856> repair, WeaponConfig defaults) {
            this.namespace = namespace;
            this.name = name;
            this.tier = tier;
            this.repair = repair;
            this.defaults = defaults;
        }

        public Entry spellContainer(SpellContainers.SpellContainer container) {
            this.spellContainer = container;
            return this;
        }

        public class_2960 id() {
            return class_2960.method_60655(namespace, name);
        }

        public String name() {
            return name;
        }

        public Equipment.Tier tier() {
            return tier;
        }

        public Supplier<class_1856> repair() {
            return repair;
        }

        public WeaponConfig defaults() {
            return defaults;
        }

        public SpellContainers.SpellContainer container() {
            return spellContainer;
        }

        /** The registered item; null before register. */
        public class_1792 item() {
            return item;
        }
    }

    /** Missing names get the entry's defaults; each item takes its attributes from the map and joins the group. */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, class_5321<class_1761> groupKey) {
        for (Entry entry : entries) {
            WeaponConfig config = configs.computeIfAbsent(entry.name, name -> entry.defaults);
            class_2960 id = entry.id();
            List<class_1792.AttributeEntry> modifiers = new ArrayList<>();
            add(modifiers, id, class_5134.field_23721, config.attack_damage, class_1322.class_1323.field_6328);
            add(modifiers, id, class_5134.ATTACK_SPEED, config.attack_speed, class_1322.class_1323.field_6328);
            addAll(modifiers, id, config.attributes);
            // The item is a plain item: the entry's repair ingredient and spell container never
            // reach it, unlike Spell Engine, whose weapons carry both.
            entry.item = registerItem(id, new class_1792(new class_1792.class_1793().attributeModifiers(modifiers)), groupKey);
        }
    }

    /** Modifier ids are the item id plus the modifier's index, unique per item and modifier. */
    static void add(List<class_1792.AttributeEntry> out, class_2960 itemId, class_6880<class_1320> attribute, double amount, class_1322.class_1323 operation) {
        class_2960 id = class_2960.method_60655(itemId.getNamespace(), itemId.getPath() + "/" + out.size());
        out.add(new class_1792.AttributeEntry(attribute, new class_1322(id, amount, operation)));
    }

    /** Resolves each modifier's attribute id in the attribute registry; unknown ids are skipped. */
    static void addAll(List<class_1792.AttributeEntry> out, class_2960 itemId, List<AttributeModifier> modifiers) {
        for (AttributeModifier modifier : modifiers) {
            class_6880<class_1320> attribute = class_7923.field_41190.getEntry(class_2960.method_60654(modifier.attribute));
            if (attribute != null) add(out, itemId, attribute, modifier.value, modifier.operation);
        }
    }

    static <T extends class_1792> T registerItem(class_2960 id, T item, class_5321<class_1761> groupKey) {
        class_2378.method_10230(class_7923.field_41178, id, item);
        ItemGroupEvents.modifyEntriesEvent(groupKey).register(entries -> entries.method_45421(item));
        return item;
    }
}
