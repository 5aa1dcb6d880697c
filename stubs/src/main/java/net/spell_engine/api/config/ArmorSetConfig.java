// Stand-in for Spell Engine's ArmorSetConfig: armor, toughness, knockback resistance and attribute modifiers of each piece.
package net.spell_engine.api.config;

import java.util.ArrayList;
import java.util.List;

public class ArmorSetConfig {
    public Piece head = new Piece();
    public Piece chest = new Piece();
    public Piece legs = new Piece();
    public Piece feet = new Piece();

    public static ArmorSetConfig with(Piece head, Piece chest, Piece legs, Piece feet) {
        ArmorSetConfig config = new ArmorSetConfig();
        config.head = head;
        config.chest = chest;
        config.legs = legs;
        config.feet = feet;
        return config;
    }

    public static class Piece {
        public int armor;
        public float toughness;
        public float knockback_resistance;
        public List<AttributeModifier> attributes = new ArrayList<>();

        public Piece() {
        }

        public Piece(int armor) {
            this.armor = armor;
        }

        public Piece addAll(List<AttributeModifier> attributes) {
            this.attributes.addAll(attributes);
            return this;
        }
    }
}
