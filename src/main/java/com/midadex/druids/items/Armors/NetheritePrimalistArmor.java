/*
 * Armor item class for the netherite primalist set; its constructor matches the item factory shape
 * that Armors passes as NetheritePrimalistArmor::new.
 */
package com.midadex.druids.items.Armors;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6880;
import net.spell_engine.rpg_series.item.Armor;
import net.spell_power.api.SpellSchools;

public class NetheritePrimalistArmor extends Armor.CustomItem{
    /**
     * Forwards the material, slot type and settings straight to Armor.CustomItem.
     */
    public NetheritePrimalistArmor(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }
    private final List<SpellSchools> magicschool = new ArrayList<>();

}
