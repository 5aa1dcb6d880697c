/*
 * Builds three sound events from the ids magic, ritual and ominous when the class loads; register
 * then adds each one to the sound registry under the same id.
 */
package com.midadex.druids;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class DruidsSounds {
    /**
     * The id used for MAGIC_BOLT is "magic", not the field name, so anything that looks this sound
     * up by id must use "magic".
     */
    public static final class_3414 MAGIC_BOLT = class_3414.method_47908(class_2960.method_60655(Druids.MODID, "magic"));
    public static final class_3414 RITUAL = class_3414.method_47908(class_2960.method_60655(Druids.MODID, "ritual"));
    public static final class_3414 OMINOUS = class_3414.method_47908(class_2960.method_60655(Druids.MODID, "ominous"));

    public static void register() {
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Druids.MODID, "magic"), MAGIC_BOLT);
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Druids.MODID, "ritual"), RITUAL);
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(Druids.MODID, "ominous"), OMINOUS);
    }
}
