/*
 * Tests the server-side behavior of the four summoned entities: lifetimes, following their owner,
 * picking targets, the totem's charge and smash phases, refusing friendly hits, and surviving a
 * reload. Each test spawns entities into its launcher's world with Game.spawn and usually makes
 * the launcher's player the owner through owned(). It then advances time with Game.tick and checks
 * positions, health, particles or NBT.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.druids.entity.AncestralGuardianEntity;
import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.SoulFragmentEntity;
import com.midadex.druids.entity.TotemEntity;
import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a new launcher and world;
     * start() runs the entrypoints once, before any instance exists.
     */
    private final Launcher game = new Launcher(false);
    private final class_3218 world = game.world();
    private final class_1657 player = game.player();

    @BeforeAll
    static void start() {
        Game.start(false);
    }

    @Test
    void soulFragmentGlowsForAMinuteAndNamesItsOwner() {
        SoulFragmentEntity fragment = Game.spawn(world, Druids.SOUL_FRAGMENT, 2, 0, 2);
        fragment.setOwner(player);
        assertEquals(player.method_5667(), nbt(fragment).method_25926("Owner"));
        // 1200 ticks is one minute at 20 ticks per second; the fragment must leave 240 particle
        // records over that time.
        lastsUntil(fragment, 1200);
        assertEquals(240, world.particles.size());
    }

    @Test
    void boundSoulFollowsItsOwnerToWithinThreeBlocks() {
        double stop = stopsAt(owned(Druids.BOUND_SOUL, 14, 0));
        // It must stop within 3 blocks but no closer than 3 − 1.2 × 0.32 = 2.616, one step short.
        assertTrue(stop <= 3 && stop > 3 - 1.2 * 0.32, "stopped at " + stop);
    }

    @Test
    void guardianStepsTwoBlocksFromItsOwnerTowardTheTarget() {
        AncestralGuardianEntity guardian = owned(Druids.ANCESTRAL_GUARDIAN, 0, 0);
        // The target stands 20 blocks away at (12, 16), along the unit direction (0.6, 0.8).
        guardian.method_5980(zombie(12, 16));
        Game.tick(world, 1);
        // Two blocks from the owner along that direction is (1.2, 1.6), and the guardian heads
        // there, not to the target.
        assertAt(1.2, 1.6, guardian.method_5942().getDestination());
        Game.tick(world, 19);
        // After 20 ticks it stands at that point.
        assertAt(1.2, 1.6, guardian.method_19538());
    }

    @Test
    void totemChargesAndSmashesInPhases() {
        // Three blocks from the totem along (0.6, 0.8), inside the reach that the smash is
        // expected to hit.
        class_1588 zombie = zombie(1.8, 2.4);
        String summoned = game.execute("summon soulwarden:totem 0 0 0");
        // The summon reply ends with the new entity's id.
        TotemEntity totem = (TotemEntity) world.method_8469(Integer.parseInt(summoned.substring(summoned.lastIndexOf(' ') + 1)));
        totem.setOwner(player);
        // Phase 0 lasts through tick 29, phase 1 starts on tick 30 and lasts through tick 89, and
        // the smash (phase 2) comes on tick 90.
        assertEquals(0, phaseAfter(totem, 29));
        assertEquals(1, phaseAfter(totem, 1));
        assertEquals(1, phaseAfter(totem, 59));
        // Spawned after the totem, so it cannot fight the zombie before the smash.
        BoundSoulEntity soul = owned(Druids.BOUND_SOUL, 0, -3);
        assertEquals(20, zombie.method_6032());
        assertEquals(2, phaseAfter(totem, 1));
        // The smash takes 5 health, 20 to 15.
        assertEquals(15, zombie.method_6032());
        class_243 push = zombie.method_18798();
        // The horizontal push is 0.7 along (0.6, 0.8), which gives 0.42 and 0.56, plus 0.35
        // upward.
        assertArrayEquals(new double[] {0.42, 0.35, 0.56}, new double[] {push.field_1352, push.field_1351, push.field_1350}, 1e-9);
        // The owner and the owner's soul inside the same reach stay at full health.
        assertEquals(20, player.method_6032());
        assertEquals(20, soul.method_6032());
        // Phase 2 lasts 10 ticks and then returns to phase 1 for the next charge.
        assertEquals(2, phaseAfter(totem, 9));
        assertEquals(1, phaseAfter(totem, 1));
    }

    @Test
    void minionsFollowOnlyWithoutATarget() {
        AncestralGuardianEntity guardian = owned(Druids.ANCESTRAL_GUARDIAN, -14, 0);
        BoundSoulEntity busy = owned(Druids.BOUND_SOUL, 0, 14);
        // The busy soul's target is 26 blocks further on; while it has a target it does not
        // follow, so it stays at z 14.
        busy.method_5980(zombie(0, 40));
        double stop = stopsAt(guardian);
        // 2.5 − 1.3 × 0.35 = 2.045 is one step short of the guardian's follow distance.
        assertTrue(stop <= 2.5 && stop > 2.5 - 1.3 * 0.35, "stopped at " + stop);
        assertEquals(14, busy.method_23321());
    }

    @Test
    void minionsTakeUpTheirOwnersFightsAndHostiles() {
        BoundSoulEntity soul = owned(Druids.BOUND_SOUL, 1, 0);
        AncestralGuardianEntity guardian = owned(Druids.ANCESTRAL_GUARDIAN, -1, 0);
        BoundSoulEntity loner = Game.spawn(world, Druids.BOUND_SOUL, 0, 0, -40);
        class_1588 hostile = zombie(0, -30), attacker = zombie(40, 0), victim = zombie(0, 40);
        // The attacker hurts the player; after one tick the owned minions target the attacker,
        // while the unowned soul picks the nearest hostile.
        player.method_5643(new class_1282(attacker), 1);
        Game.tick(world, 1);
        assertSame(hostile, loner.method_5968());
        assertSame(attacker, soul.method_5968());
        assertSame(attacker, guardian.method_5968());
        // Once the player hits the victim, both owned minions switch to the victim.
        victim.method_5643(new class_1282(player), 1);
        Game.tick(world, 1);
        assertSame(victim, soul.method_5968());
        assertSame(victim, guardian.method_5968());
    }

    @Test
    void summonsRefuseHitsFromTheirOwnerAndTheTotemFromItsMinions() {
        BoundSoulEntity soul = owned(Druids.BOUND_SOUL, 3, 0);
        TotemEntity totem = owned(Druids.TOTEM, 0, 3);
        class_1588 zombie = zombie(0, -3);
        // Each summon refuses 5 damage from its owner and takes 5 damage from a zombie.
        for (class_1309 summon : List.of(soul, owned(Druids.ANCESTRAL_GUARDIAN, -3, 0), totem)) {
            float health = summon.method_6032();
            assertFalse(summon.method_5643(new class_1282(player), 5));
            assertEquals(health, summon.method_6032());
            assertTrue(summon.method_5643(new class_1282(zombie), 5));
            assertEquals(health - 5, summon.method_6032());
        }
        // The totem, already at 20 − 5 = 15, refuses a hit from the owner's soul.
        assertFalse(totem.method_5643(new class_1282(soul), 5));
        assertEquals(15, totem.method_6032());
    }

    @Test
    void summonsFadeAfterTheirLifetime() {
        lastsUntil(Game.spawn(world, Druids.BOUND_SOUL, 0, 0, 5), 400);
        // A bound soul lives 400 ticks and leaves 50 single-particle records.
        assertEquals(50, world.particles.stream().filter(p -> p.count() == 1).count());
        lastsUntil(Game.spawn(world, Druids.ANCESTRAL_GUARDIAN, 0, 0, 5), 1200);
    }

    @Test
    void totemFinishesItsLastCycleAfterItsLifetime() {
        TotemEntity plain = Game.spawn(world, Druids.TOTEM, -20, 0, 0);
        TotemEntity cast = owned(Druids.TOTEM, 20, 0);
        // Casting sets both max and current health to 22.
        cast.initializeForCaster(player);
        assertEquals(22, cast.method_6063(), 1e-4);
        assertEquals(22, cast.method_6032(), 1e-4);
        // 300 ticks end at the smash on tick 300, 330 during the charge that smashes on tick 370.
        lastsUntil(plain, 309);
        lastsUntil(cast, 379);
    }

    @Test
    void ownersVariantAndTotemTimersSurviveAReload() {
        owned(Druids.BOUND_SOUL, 3, 0).setTextureVariant(2);
        owned(Druids.ANCESTRAL_GUARDIAN, -3, 0).method_5996(class_5134.field_23716).method_6192(30);
        Game.spawn(world, Druids.SOUL_FRAGMENT, 0, 0, -3).setOwner(player);
        TotemEntity totem = owned(Druids.TOTEM, 0, 20);
        // 45 ticks puts the totem inside phase 1, which started on tick 30.
        Game.tick(world, 45);
        String saved = nbt(totem).toString();
        game.execute("reload");
        // As after a restart, the owner comes back under another network id.
        player.method_5838(player.method_5628() + 1000);
        BoundSoulEntity soul = loaded(BoundSoulEntity.class);
        assertSame(player, soul.method_24921());
        assertEquals(2, soul.getTextureVariant());
        assertSame(player, loaded(AncestralGuardianEntity.class).method_24921());
        assertEquals(30, loaded(AncestralGuardianEntity.class).method_6063());
        assertSame(player, loaded(SoulFragmentEntity.class).method_24921());
        assertSame(player, loaded(TotemEntity.class).method_24921());
        assertEquals(1, loaded(TotemEntity.class).getPhase());
        // The whole saved NBT, timers included, must come back unchanged after the reload.
        assertEquals(saved, nbt(loaded(TotemEntity.class)).toString());
    }

    /**
     * Only the three summon types get the owner; a soul fragment is returned without one.
     */
    private <T extends class_1297> T owned(class_1299<T> type, double x, double z) {
        T e = Game.spawn(world, type, x, 0, z);
        if (e instanceof BoundSoulEntity s) s.setOwner(player);
        if (e instanceof AncestralGuardianEntity g) g.setOwner(player);
        if (e instanceof TotemEntity t) t.setOwner(player);
        return e;
    }

    private class_1588 zombie(double x, double z) {
        return Game.spawn(world, class_1299.ZOMBIE, x, 0, z);
    }

    /** Ticks until the mob's navigation goes idle; returns its distance to the player when its goal stopped (within one step of speed x movement speed). */
    private double stopsAt(class_1308 mob) {
        double distance = mob.method_5739(player);
        Game.tick(world, 1);
        // Distance is taken before each tick, so the value returned is from the last tick the
        // navigation was still moving; the loop gives up after 200 ticks.
        for (int i = 0; i < 200 && !mob.method_5942().method_6357(); i++) {
            distance = mob.method_5739(player);
            Game.tick(world, 1);
        }
        return distance;
    }

    private int phaseAfter(TotemEntity totem, int ticks) {
        Game.tick(world, ticks);
        return totem.getPhase();
    }

    /** Ticks until the entity is lastTick old, asserting it is in the world then and gone a tick later. */
    private void lastsUntil(class_1297 e, int lastTick) {
        // Ticks the difference between lastTick and the current field_6012, so an entity that has
        // already aged is not over-ticked.
        Game.tick(world, lastTick - e.field_6012);
        assertTrue(world.getEntities().contains(e), "gone before tick " + lastTick);
        Game.tick(world, 1);
        assertFalse(world.getEntities().contains(e), "still there after tick " + lastTick);
    }

    private <T> T loaded(Class<T> type) {
        // Removed entities are skipped; the first live instance of the type is returned, and it
        // throws if none is found.
        return world.getEntities().stream().filter(e -> !e.isRemoved() && type.isInstance(e)).map(type::cast).findFirst().orElseThrow();
    }

    private static class_2487 nbt(class_1297 e) {
        class_2487 nbt = new class_2487();
        e.method_5652(nbt);
        return nbt;
    }

    /**
     * The point must lie on the ground plane, y 0.
     */
    private static void assertAt(double x, double z, class_243 pos) {
        assertEquals(x, pos.field_1352, 1e-6);
        assertEquals(0, pos.field_1351, 1e-6);
        assertEquals(z, pos.field_1350, 1e-6);
    }
}
