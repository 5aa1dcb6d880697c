// Stand-in for Spell Power's SpellSchool: a school id and the attribute that holds an entity's power in it.
package net.spell_power.api;

import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public final class SpellSchool {
    public final class_2960 id;
    private final class_6880<class_1320> attributeEntry;

    public SpellSchool(class_2960 id, class_6880<class_1320> attributeEntry) {
        this.id = id;
        this.attributeEntry = attributeEntry;
    }

    public class_6880<class_1320> getAttributeEntry() {
        return attributeEntry;
    }
}
