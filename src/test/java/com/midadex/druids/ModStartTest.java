/*
 * Starts the mod on the server side once while capturing stderr, then checks what the start
 * registered. That covers attributes, item groups and items, the armor classes, entity attributes,
 * sounds, a custom model and the spell handlers. It also checks that the start wrote both config
 * files, with equipment.json listing only the four weapons and the two armor sets.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midadex.druids.items.Armors.NetheritePrimalistArmor;
import com.midadex.druids.items.Armors.PrimalistArmor;
import com.midadex.druids.items.ItemsInit;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_7923;
import net.spell_engine.api.render.CustomModels;
import net.spell_engine.api.spell.event.SpellHandlers;
import org.junit.jupiter.api.Test;

class ModStartTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("soulwarden", path);
    }

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(id(path));
    }

    @Test
    void startRegistersEverythingAndWritesBothConfigs() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush keeps every line written during start() in the buffer, and stderr is restored
        // in finally even if the start throws.
        System.setErr(new PrintStream(captured, true));
        try {
            Game.start(false);
        } finally {
            System.setErr(err);
        }
        // Any "Error registering" line fails the test, which then shows everything that was
        // captured.
        assertFalse(captured.toString().contains("Error registering"), captured.toString());

        assertNotNull(class_7923.field_41174.method_10223(id("soul_power")));
        assertNotNull(class_7923.field_41174.method_10223(id("soul_power_pilgrimage")));
        assertTrue(class_7923.field_41190.method_10223(id("totem_health")).isTracked());
        assertNotNull(class_7923.field_44687.method_10223(id("generic")));
        assertTrue(ItemGroupEvents.entriesOf(ItemsInit.KEY).contains(ItemsInit.SOUL_FRAGMENT_ITEM));
        for (String weapon : List.of("wand_bone", "wand_netherite_bone", "staff_bone", "staff_netherite_bone")) {
            assertTrue(ItemGroupEvents.entriesOf(ItemsInit.KEY).contains(item(weapon)), weapon);
        }
        // Without the tweak that ConfigTest sets, both staffs resolve to class_1802.field_8162
        // instead of their own items.
        assertSame(class_1802.field_8162, item("staff_ruby_bone"));
        assertSame(class_1802.field_8162, item("staff_crystal_bone"));
        for (String slot : List.of("head", "chest", "legs", "feet")) {
            assertInstanceOf(PrimalistArmor.class, item("primalist_" + slot));
            assertInstanceOf(NetheritePrimalistArmor.class, item("primalist_netherite_" + slot));
        }
        for (String type : List.of("soul_fragment", "bound_soul", "ancestral_guardian", "totem")) {
            // Each of the four entity types must pass class_5132.has.
            assertTrue(class_5132.has(class_7923.field_41177.method_10223(id(type))), type);
        }
        for (String sound : List.of("magic", "ritual", "ominous")) {
            assertEquals(id(sound), class_7923.field_41172.method_10223(id(sound)).getId());
        }
        assertEquals(List.of(id("spell_projectile/necrospirit")), CustomModels.modelIds());
        assertNotNull(SpellHandlers.customImpact("soulwarden:spirit_bolts"));
        for (String delivery : List.of("guide", "bind", "pain_attunement", "pilgrimage", "ancestral_guardian")) {
            assertNotNull(SpellHandlers.customDelivery("soulwarden:" + delivery), delivery);
        }

        JsonObject equipment = JsonParser.parseString(Files.readString(Path.of("config/soulwarden/equipment.json"))).getAsJsonObject();
        // The two optional staffs are absent, so the weapons in the config are exactly the four
        // registered ones.
        assertEquals(Set.of("wand_bone", "wand_netherite_bone", "staff_bone", "staff_netherite_bone"), equipment.getAsJsonObject("weapons").keySet());
        assertEquals(Set.of("primalist", "primalist_netherite"), equipment.getAsJsonObject("armor_sets").keySet());
        assertTrue(Files.exists(Path.of("config/soulwarden/tweaks.json")));
    }
}
