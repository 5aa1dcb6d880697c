/*
 * Creates the mod's item group, registers it under KEY and adds one plain item to it. register
 * must run before SOUL_FRAGMENT_ITEM or DRUIDS are read, since both stay null until then.
 */
package com.midadex.druids.items;

import com.midadex.druids.items.Armors.Armors;

import java.util.ArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.spell_engine.rpg_series.item.Weapon;

public class ItemsInit {

    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();
    public static class_1792 SOUL_FRAGMENT_ITEM;
    public static class_1761 DRUIDS;
    /**
     * Built as a key into the same registry that DRUIDS is later registered in, so armor and
     * weapon registration can target the group by this key.
     */
    public static class_5321<class_1761> KEY = class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60655("soulwarden", "generic"));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("soulwarden", name), item);
    }

    private static void addItemToGroup(class_1792 item) {
        // Each call adds a new listener that inserts the item whenever the group's entries are
        // built.
        ItemGroupEvents.modifyEntriesEvent(KEY).register(content -> {
            content.method_45421(item);
        });
    }
    public static void  register ()
    {
        // The icon supplier runs lazily, so Armors is only touched once the icon is first
        // requested; the icon uses the head piece of the netherite set.
        DRUIDS = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(Armors.primalistNetherite.head))
                .method_47321(class_2561.method_43471("itemGroup.soulwarden.general"))
                .method_47324();
        class_2378.method_39197(class_7923.field_44687, KEY,DRUIDS);


        SOUL_FRAGMENT_ITEM = registerItem("soul_fragment",new class_1792(new class_1792.class_1793()));
        addItemToGroup(SOUL_FRAGMENT_ITEM);
    }
}
