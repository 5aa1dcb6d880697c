// Stand-in for Spell Engine's Equipment (RPG series): equipment tiers and loot properties.
package net.spell_engine.rpg_series.item;

public final class Equipment {
    /** The ordinal is the tier's number. */
    public enum Tier {
        TIER_0, TIER_1, TIER_2, TIER_3, TIER_4, TIER_5
    }

    public record LootProperties(int tier) {
        public static LootProperties of(int tier) {
            return new LootProperties(tier);
        }
    }
}
