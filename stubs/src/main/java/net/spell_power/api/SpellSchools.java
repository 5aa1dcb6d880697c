// Stand-in for Spell Power's SpellSchools: the SOUL school, whose attribute (base 1.0) is registered under its id.
package net.spell_power.api;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class SpellSchools {
    private static final Map<String, SpellSchool> BY_NAME = new LinkedHashMap<>();
    /**
     * Only SOUL here; Spell Power also has FIRE, FROST, ARCANE.
     */
    public static final SpellSchool SOUL = register("soul");

    private static SpellSchool register(String name) {
        class_2960 id = class_2960.method_60655("spell_power", name);
        SpellSchool school = new SpellSchool(id, class_2378.method_47985(class_7923.field_41190, id,
                new class_1329("attribute.name.spell_power." + name, 1.0, 0.0, 2048.0)));
        BY_NAME.put(name.toUpperCase(Locale.ROOT), school);
        return school;
    }

    /** The school named e.g. "SOUL" (any case), or null. */
    public static SpellSchool byName(String name) {
        return name == null ? null : BY_NAME.get(name.toUpperCase(Locale.ROOT));
    }
}
