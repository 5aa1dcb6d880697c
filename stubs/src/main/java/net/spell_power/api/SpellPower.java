// Stand-in for Spell Power's SpellPower: an entity's power in a school is the value of the school's attribute (no crit).
package net.spell_power.api;

import net.minecraft.class_1309;
import net.minecraft.class_1324;

public final class SpellPower {
    public record Result(SpellSchool school, double value) {
        /**
         * Never crits here, unlike Spell Power's random roll.
         */
        public double randomValue() {
            return value;
        }

        public double nonCriticalValue() {
            return value;
        }
    }

    /** An entity without the attribute counts at the attribute's default, as every living entity has it in the game. */
    public static Result getSpellPower(SpellSchool school, class_1309 entity) {
        class_1324 instance = entity.method_5996(school.getAttributeEntry());
        return new Result(school, instance != null ? instance.getValue() : school.getAttributeEntry().comp_349().getDefaultValue());
    }
}
