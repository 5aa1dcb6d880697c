/*
 * Writes equipment.json and tweaks.json before a start, then checks that the registered items
 * follow them. Set values override the defaults, while a weapon left out keeps its default damage.
 * Setting ignore_items_required_mods registers the ruby and crystal staffs as real items, and the
 * start writes their missing defaults back into equipment.json.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.druids.items.DruidWeapons;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1320;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.rpg_series.item.Equipment;
import net.spell_engine.rpg_series.item.Weapon;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Adds up every modifier the item has for the attribute, so several modifiers sum together and
     * an item with none gives 0.
     */
    private static double modifier(String item, class_6880<class_1320> attribute) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("soulwarden", item)).getAttributeModifiers().stream()
                .filter(e -> e.attribute() == attribute).mapToDouble(e -> e.modifier().amount()).sum();
    }

    @Test
    void editedFilesShapeTheItemsOfTheNextStart() throws Exception {
        // Clears earlier configs, so only the two files written below exist at the start.
        Game.wipeConfig();
        Path dir = Files.createDirectories(Path.of("config/soulwarden"));
        Files.writeString(dir.resolve("equipment.json"), """
                {"weapons": {"staff_bone": {"attack_damage": 9.5, "attack_speed": -3.0}},
                 "armor_sets": {"primalist": {"head": {"armor": 7, "attributes": [{"attribute": "spell_power:soul", "value": 3.0}]}}}}
                """);
        Files.writeString(dir.resolve("tweaks.json"), "{\"ignore_items_required_mods\": true}");
        Launcher.runEntrypoints(false);

        assertEquals(9.5, modifier("staff_bone", class_5134.field_23721), 1e-6);
        // wand_bone is missing from the file, so it keeps its default damage of 2.0.
        assertEquals(2.0, modifier("wand_bone", class_5134.field_23721), 1e-6);
        assertEquals(7.0, modifier("primalist_head", class_5134.ARMOR), 1e-6);
        assertEquals(3.0, modifier("primalist_head", SpellSchools.SOUL.getAttributeEntry()), 1e-6);
        // Both staffs must be registered under their own ids with tier 4 and a single-item repair
        // ingredient.
        for (String name : new String[] {"staff_ruby_bone", "staff_crystal_bone"}) {
            Weapon.Entry staff = DruidWeapons.entries.stream().filter(e -> e.name().equals(name)).findFirst().orElseThrow();
            assertSame(staff.item(), class_7923.field_41178.method_10223(staff.id()));
            assertEquals(Equipment.Tier.TIER_4, staff.tier());
            assertEquals(java.util.List.of(class_1802.field_22020), staff.repair().get().getItems());
        }
        // The start adds the missing staff entry to the file that was written by hand.
        assertTrue(Files.readString(dir.resolve("equipment.json")).contains("staff_ruby_bone"));
    }
}
