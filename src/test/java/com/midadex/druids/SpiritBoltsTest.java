/*
 * Tests the spirit_bolts spell in three ways: a bolt cast by command at a zombie, the per-tick
 * drift of SpellProjectile bolts, and the custom impact handler that leaves soul fragments.
 * castAtZombie and bolt() set up the two kinds of shot. impact() calls the registered handler
 * directly, with no projectile involved, so caster and target can be chosen freely.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.druids.entity.SoulFragmentEntity;
import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_engine.api.spell.event.SpellHandlers.ImpactResult;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.entity.SpellProjectile;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpiritBoltsTest {
    private Launcher game;

    @BeforeAll
    static void start() {
        Game.start(false);
    }

    @BeforeEach
    void fresh() {
        game = new Launcher(false);
    }

    private static class_6880<Spell> spell(String name) {
        return SpellRegistry.getEntry(class_2960.method_60655("soulwarden", name));
    }

    /**
     * Zombie at (3, 0, 0) with the given health. The command's output must mention a projectile,
     * and five world ticks pass before the caller checks the zombie.
     */
    private class_1588 castAtZombie(float health) {
        class_1588 zombie = Game.spawn(game.world(), class_1299.ZOMBIE, 3, 0, 0);
        zombie.method_6033(health);
        assertTrue(game.execute("cast soulwarden:spirit_bolts " + zombie.method_5628()).contains("projectile"));
        Game.tick(game.world(), 5);
        return zombie;
    }

    private SpellProjectile bolt(class_1937 world, class_6880<Spell> entry) {
        SpellProjectile bolt = new SpellProjectile(world, game.player(), entry);
        bolt.setPos(50, 10, 50);
        bolt.method_18800(1.2, 0.1, 1.6);
        world.method_8649(bolt);
        return bolt;
    }

    private List<SoulFragmentEntity> fragments() {
        return game.world().getEntities().stream()
                .filter(e -> e instanceof SoulFragmentEntity && !e.isRemoved())
                .map(e -> (SoulFragmentEntity) e).toList();
    }

    private static ImpactResult impact(class_1309 caster, class_1297 target) {
        return SpellHandlers.customImpact("soulwarden:spirit_bolts").onSpellImpact(spell("spirit_bolts"),
                SpellPower.getSpellPower(SpellSchools.SOUL, caster), caster, target, null);
    }

    private static void assertVelocity(double x, double y, double z, class_1297 entity) {
        class_243 v = entity.method_18798();
        assertEquals(x, v.field_1352, 1e-9);
        assertEquals(y, v.field_1351, 1e-9);
        assertEquals(z, v.field_1350, 1e-9);
    }

    @Test
    void boltHitsTheMobItIsCastAt() {
        class_1588 zombie = castAtZombie(20);
        // 20 health drops to 19.3, a hit of 0.7, and method_6065 returns the player.
        assertEquals(19.3f, zombie.method_6032(), 1e-4);
        assertSame(game.player(), zombie.method_6065());
    }

    @Test
    void onlyServerSpiritBoltsWobbleAndSink() {
        class_1937 client = new class_1937(true, 0);
        SpellProjectile bolt = bolt(game.world(), spell("spirit_bolts"));
        List<SpellProjectile> straight = List.of(bolt(game.world(), spell("guide")),
                bolt(game.world(), null), bolt(client, spell("spirit_bolts")));
        game.world().tick();
        client.tick();
        // The phase is the entity id times 1.6180339, taken modulo 2π, so bolts with different ids
        // wobble out of step. Age is read after the tick.
        double phase = (bolt.method_5628() * 1.6180339) % (Math.PI * 2);
        int age = bolt.field_6012;
        double w = 2 * (Math.sin(age * 0.18 + phase) * 0.022 + Math.sin(age * 0.43 + phase * 1.4142) * 0.010);
        // The 2 in w equals the horizontal speed √(1.2² + 1.6²). (−0.8, 0.6) is the unit vector at
        // right angles to the heading (0.6, 0.8), so the push is sideways. y drops by 0.025.
        assertVelocity(1.2 - 0.8 * w, 0.1 - 0.025, 1.6 + 0.6 * w, bolt);
        // A guide bolt, a bolt with a null spell, and a spirit_bolts bolt in the client world all
        // keep their launch velocity.
        for (SpellProjectile p : straight) assertVelocity(1.2, 0.1, 1.6, p);
    }

    @Test
    void impactLeavesAFragmentOnlyForAPlayerWhoKills() {
        // 0.5 health dies to the bolt, leaving one fragment owned by the player exactly at the
        // zombie's position.
        class_1588 zombie = castAtZombie(0.5f);
        assertTrue(zombie.method_29504());
        SoulFragmentEntity fragment = fragments().get(0);
        assertSame(game.player(), fragment.method_24921());
        assertEquals(0, fragment.method_5858(zombie), 1e-9);
        // The handler called again on the dead zombie returns (true, false) and adds a second
        // fragment. A zombie caster adds none. A projectile target adds none and gives (false,
        // false).
        assertEquals(new ImpactResult(true, false), impact(game.player(), zombie));
        assertEquals(2, fragments().size());
        assertEquals(new ImpactResult(true, false), impact(Game.spawn(game.world(), class_1299.ZOMBIE, 0, 0, 5), zombie));
        assertEquals(new ImpactResult(false, false), impact(game.player(), bolt(game.world(), null)));
        assertEquals(2, fragments().size());
    }
}
