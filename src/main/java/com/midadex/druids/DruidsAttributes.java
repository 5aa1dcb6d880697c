/*
 * Creates and registers a totem health attribute when the class first loads (default 20.0, bounds
 * 1.0 to 1024.0); register triggers that load and then calls method_26829(true) on the registered
 * attribute.
 */
package com.midadex.druids;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class DruidsAttributes {
    public static class_6880<class_1320> TOTEMHEALTH = class_2378.method_47985(class_7923.field_41190, class_2960.method_60655(Druids.MODID, "totem_health"),
            new class_1329("attribute.name.soulwarden.totem_health", 20.0, 1.0, 1024.0));
    public static void register(){
        TOTEMHEALTH.comp_349().method_26829(true);
    }
}
