/*
 * Registers two status effects that share a category constant and each add an attribute modifier
 * to the soul spell school attribute, keyed by the effect's own id.
 */
package com.midadex.druids;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.effect.CustomStatusEffect;
import net.spell_power.api.SpellSchools;

public class DruidsEffects {

    public static class_6880<class_1291> SOUL_POWER;
    public static class_6880<class_1291> SOUL_POWER_PILGRIMAGE;

    /**
     * The holders stay null until this runs; Druids calls it inside a try block. Both modifiers
     * use the same operation constant, with amount 0.1 for soul power and 1 for the pilgrimage
     * variant, ten times larger. The two integers passed to CustomStatusEffect differ only between
     * the two effects.
     */
    public static void register() {
        SOUL_POWER =
                class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(Druids.MODID, "soul_power"),
                        new CustomStatusEffect(class_4081.field_18271, 5636095)
                                .method_5566(SpellSchools.SOUL.getAttributeEntry(), class_2960.method_60655(Druids.MODID, "soul_power"), 0.1, class_1322.class_1323.field_6330));
        SOUL_POWER_PILGRIMAGE =
                class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(Druids.MODID, "soul_power_pilgrimage"),
                        new CustomStatusEffect(class_4081.field_18271, 11171839)
                                .method_5566(SpellSchools.SOUL.getAttributeEntry(), class_2960.method_60655(Druids.MODID, "soul_power_pilgrimage"), 1, class_1322.class_1323.field_6330));
    }

}
