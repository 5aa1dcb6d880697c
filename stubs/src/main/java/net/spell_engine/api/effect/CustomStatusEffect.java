// Stand-in for Spell Engine's CustomStatusEffect: a status effect with a public constructor.
package net.spell_engine.api.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class CustomStatusEffect extends class_1291 {
    public CustomStatusEffect(class_4081 category, int color) {
        super(category, color);
    }
}
