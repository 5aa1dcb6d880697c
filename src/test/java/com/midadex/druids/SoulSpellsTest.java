/*
 * Drives the soulwarden spells (guide, bind, pain_attunement, pilgrimage, ancestral_guardian)
 * through SpellHelper.cast and checks the world and player afterwards. Each test spawns
 * player-owned soul fragments through fragment(), casts, then inspects survivors through all(),
 * which leaves out removed entities, so a spent fragment counts as gone. Failed casts are expected
 * to change nothing: fragments, effects, health and spell power stay as they were.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.druids.entity.AncestralGuardianEntity;
import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.SoulFragmentEntity;
import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.spell_engine.internals.SpellHelper;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoulSpellsTest {
    private class_3218 world;
    private class_1657 player;

    @BeforeAll
    static void start() {
        Game.start(false);
    }

    @BeforeEach
    void fresh() {
        Launcher game = new Launcher(false);
        world = game.world();
        player = game.player();
    }

    /**
     * Casts as the player under the soulwarden namespace with null as the third argument; the
     * tests compare the returned Object to true or false.
     */
    private Object cast(String spell) {
        return SpellHelper.cast(player, class_2960.method_60655("soulwarden", spell), null);
    }

    private SoulFragmentEntity fragment(double x, double z) {
        SoulFragmentEntity fragment = Game.spawn(world, Druids.SOUL_FRAGMENT, x, 0, z);
        fragment.setOwner(player);
        return fragment;
    }

    /**
     * Removed entities are filtered out, so a fragment a spell used up no longer appears in the
     * list.
     */
    private <T> List<T> all(Class<T> type) {
        return world.getEntities().stream().filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).toList();
    }

    private double soulPower() {
        return SpellPower.getSpellPower(SpellSchools.SOUL, player).randomValue();
    }

    /**
     * A summon must be at full health, with method_6032 equal to method_6063, and method_45325 of
     * class_5134.field_23721 must match attack.
     */
    private static void assertScaled(class_1309 minion, double maxHealth, double attack) {
        assertEquals(maxHealth, minion.method_6063(), 1e-4);
        assertEquals(maxHealth, minion.method_6032(), 1e-4);
        assertEquals(attack, minion.method_45325(class_5134.field_23721), 1e-9);
    }

    @Test
    void guideStacksSoulPower() {
        fragment(1, 0);
        fragment(0, 2);
        assertEquals(true, cast("guide"));
        assertEquals(true, cast("guide"));
        class_1293 effect = player.method_6112(DruidsEffects.SOUL_POWER);
        assertEquals(1, effect.method_5578());
        assertEquals(400, effect.getDuration());
        assertEquals(1.2, soulPower(), 1e-9);
        assertTrue(all(SoulFragmentEntity.class).isEmpty());
    }

    @Test
    void bindTurnsTheFragmentIntoABoundSoul() {
        SoulFragmentEntity fragment = fragment(3, 1);
        assertEquals(true, cast("bind"));
        BoundSoulEntity soul = all(BoundSoulEntity.class).get(0);
        assertEquals(0, soul.method_5858(fragment), 1e-9);
        assertSame(player, soul.method_24921());
        // These values are taken with no soul power effect on the player; the guardian's 33.75 and
        // 6.75 below are 1.5 times them.
        assertScaled(soul, 22.5, 4.5);
        assertTrue(soul.getTextureVariant() >= 0 && soul.getTextureVariant() <= 2);
        assertTrue(fragment.isRemoved());
    }

    @Test
    void painAttunementTradesHealthForFragments() {
        for (int i = 0; i < 3; i++) assertEquals(true, cast("pain_attunement"));
        assertEquals(5, player.method_6032(), 1e-4);
        List<SoulFragmentEntity> fragments = all(SoulFragmentEntity.class);
        assertEquals(3, fragments.size());
        for (SoulFragmentEntity f : fragments) assertSame(player, f.method_24921());
    }

    @Test
    void pilgrimageSpendsEveryFragmentInRange() {
        // Four owned fragments at x = 3, 6, 9 and 12, plus one at z = 20 that pilgrimage must
        // leave in place.
        for (int i = 1; i <= 4; i++) fragment(3 * i, 0);
        SoulFragmentEntity far = fragment(0, 20);
        assertEquals(true, cast("pilgrimage"));
        // Amplifier 4 here, matching the four fragments spent; both effects last 240 ticks.
        assertEquals(4, player.method_6112(class_1294.field_5924).method_5578());
        assertEquals(240, player.method_6112(class_1294.field_5924).getDuration());
        assertEquals(240, player.method_6112(DruidsEffects.SOUL_POWER_PILGRIMAGE).getDuration());
        assertEquals(List.of(far), all(SoulFragmentEntity.class));
    }

    @Test
    void ancestralGuardianIsSummonedThenRecalled() {
        assertEquals(true, cast("ancestral_guardian"));
        AncestralGuardianEntity guardian = all(AncestralGuardianEntity.class).get(0);
        assertSame(player, guardian.method_24921());
        assertEquals(0, guardian.method_5858(player), 1e-9);
        assertScaled(guardian, 33.75, 6.75);
        // Puts the guardian far off and busy: at (40, 0, 30), with field_6012 at 500, a zombie
        // passed to method_5980 and a path started to (60, 0, 30).
        guardian.setPos(40, 0, 30);
        guardian.field_6012 = 500;
        guardian.method_5980(Game.spawn(world, class_1299.ZOMBIE, 45, 0, 30));
        guardian.method_5942().method_6337(60, 0, 30, 1.0);
        player.setPos(5, 0, -2);
        // The second cast keeps the one guardian rather than adding another. It brings the
        // guardian to the player's new spot and clears the state set above: method_5968 is null,
        // method_6357 holds and field_6012 is 0.
        assertEquals(true, cast("ancestral_guardian"));
        assertEquals(List.of(guardian), all(AncestralGuardianEntity.class));
        assertEquals(0, guardian.method_5858(player), 1e-9);
        assertNull(guardian.method_5968());
        assertTrue(guardian.method_5942().method_6357());
        assertEquals(0, guardian.field_6012);
    }

    @Test
    void castsWithoutAnOwnedFragmentInRangeFail() {
        assertEquals(false, cast("guide"));
        assertEquals(false, cast("bind"));
        assertEquals(false, cast("pilgrimage"));
        // The fragment is first owned by the player and then re-owned by another player entity, so
        // it must not count for the caster.
        fragment(1, 0).setOwner(Game.spawn(world, class_1299.PLAYER, 2, 0, 0));
        assertEquals(false, cast("guide"));
        assertEquals(false, cast("bind"));
        assertEquals(false, cast("pilgrimage"));
        // An owned fragment at x = 9 is still refused by guide and bind, while pilgrimage spent
        // one at x = 12 above.
        fragment(9, 0);
        assertEquals(false, cast("guide"));
        assertEquals(false, cast("bind"));
        assertEquals(2, all(SoulFragmentEntity.class).size());
        assertTrue(all(BoundSoulEntity.class).isEmpty());
        assertTrue(player.getStatusEffects().isEmpty());
        assertEquals(1.0, soulPower(), 1e-9);
    }

    @Test
    void guideAmplifierStopsAtNineAndDurationResets() {
        // Starts at amplifier 9 with 100 ticks left; one guide cast keeps amplifier 9 but resets
        // the duration to 400.
        player.method_6092(new class_1293(DruidsEffects.SOUL_POWER, 100, 9, false, true, true));
        fragment(1, 0);
        assertEquals(true, cast("guide"));
        class_1293 effect = player.method_6112(DruidsEffects.SOUL_POWER);
        assertEquals(9, effect.method_5578());
        assertEquals(400, effect.getDuration());
        assertEquals(2.0, soulPower(), 1e-9);
    }

    @Test
    void guideAndBindTakeTheNearestFragment() {
        // Guide takes the fragment at z = 2 over the one at x = 6. A new fragment at x = -3 is
        // then taken by bind, which places the bound soul on it, and the x = 6 fragment survives
        // both casts.
        SoulFragmentEntity far = fragment(6, 0);
        SoulFragmentEntity near = fragment(0, 2);
        assertEquals(true, cast("guide"));
        assertEquals(List.of(far), all(SoulFragmentEntity.class));
        near = fragment(-3, 0);
        assertEquals(true, cast("bind"));
        assertEquals(List.of(far), all(SoulFragmentEntity.class));
        assertEquals(0, all(BoundSoulEntity.class).get(0).method_5858(near), 1e-9);
    }

    @Test
    void painAttunementKeepsHalfAHeart() {
        // At 0.5 health the cast fails and nothing changes. From 3 health it succeeds, makes one
        // fragment, and health stops at 0.5 instead of going lower.
        player.method_6033(0.5f);
        assertEquals(false, cast("pain_attunement"));
        assertEquals(0.5f, player.method_6032(), 1e-6);
        assertTrue(all(SoulFragmentEntity.class).isEmpty());
        player.method_6033(3);
        assertEquals(true, cast("pain_attunement"));
        assertEquals(0.5f, player.method_6032(), 1e-6);
        assertEquals(1, all(SoulFragmentEntity.class).size());
    }
}
