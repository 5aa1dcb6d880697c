// Stand-in for Spell Engine's SpellContainers: the spells an item offers.
package net.spell_engine.api.spell.container;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public final class SpellContainers {
    public record SpellContainer(List<class_2960> spellIds) {
        public SpellContainer withSpellId(class_2960 id) {
            List<class_2960> ids = new ArrayList<>(spellIds);
            ids.add(id);
            return new SpellContainer(List.copyOf(ids));
        }
    }

    public static SpellContainer forMagicWeapon() {
        return new SpellContainer(List.of());
    }
}
