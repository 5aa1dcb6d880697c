package com.midadex.druids;

import net.minecraft.class_1320;
import net.minecraft.class_6880;

public class DruidsAttributes {
    public static class_6880<class_1320> TOTEMHEALTH;
    /**
     * Called inside a try block in Druids.onInitialize, so an exception here prints only one line
     * and startup goes on.
     */
    public static void register(){
        TOTEMHEALTH.comp_349().method_26829(true);
    }
}
