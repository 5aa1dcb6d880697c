/*
 * Tests MinionGoals on its own: when a minion counts as the owner's, and when the defend-owner and
 * copy-owner-target goals start and which target they set. Goals are run by calling their start
 * check and start method directly, without a goal selector, and each soul is spawned at x 1 next
 * to zombies at x 3.
 */
package com.midadex.druids;

import static org.junit.jupiter.api.Assertions.*;

import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.MinionGoals;
import java.util.List;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinionGoalsTest {
    private final Launcher game = new Launcher(false);
    private final class_3218 world = game.world();
    private final class_1657 player = game.player();

    @BeforeAll
    static void start() {
        Game.start(false);
    }

    @Test
    void aFriendlyMinionIsOneTheOwnerOwns() {
        assertTrue(MinionGoals.isFriendlyMinion(soul(player), player));
        // A null owner, a null minion, an unowned soul and a zombie are all not friendly.
        assertFalse(MinionGoals.isFriendlyMinion(soul(player), null));
        assertFalse(MinionGoals.isFriendlyMinion(null, player));
        assertFalse(MinionGoals.isFriendlyMinion(soul(null), player));
        assertFalse(MinionGoals.isFriendlyMinion(zombie(), player));
    }

    @Test
    void goalsTargetTheOwnersAttackerAndTarget() {
        BoundSoulEntity soul = soul(player);
        class_1588 attacker = zombie(), victim = zombie();
        player.method_5643(new class_1282(attacker), 1);
        victim.method_5643(new class_1282(player), 1);
        // The defend goal picks whoever hurt the player, and the copy goal picks whoever the
        // player hit.
        assertTrue(starts(new MinionGoals.DefendOwnerGoal(soul)));
        assertSame(attacker, soul.method_5968());
        assertTrue(starts(new MinionGoals.CopyOwnerTargetGoal(soul)));
        assertSame(victim, soul.method_5968());
    }

    @Test
    void goalsSkipDeadSelfOwnerAndFriendlyFoesAndAnUnchangedTarget() {
        BoundSoulEntity soul = soul(null), sibling = soul(null);
        class_1588 dead = zombie();
        for (class_1309 foe : List.of(soul, sibling, player, dead)) {
            // Zero-damage hits in both directions make each foe both the player's attacker and the
            // player's target.
            player.method_5643(new class_1282(foe), 0);
            foe.method_5643(new class_1282(player), 0);
            // Owned only after the owner's hit, which an owned soul refuses.
            if (foe instanceof BoundSoulEntity minion) minion.setOwner(player);
            // The dead case: the zombie's health is set to 0 after the hits.
            if (foe == dead) dead.method_6033(0);
            assertFalse(starts(new MinionGoals.DefendOwnerGoal(soul)), "defend " + foe.getType());
            // Only the defend goal names the owner among the foes it skips.
            if (foe != player) assertFalse(starts(new MinionGoals.CopyOwnerTargetGoal(soul)), "copy " + foe.getType());
            assertNull(soul.method_5968());
        }
        class_1588 victim = zombie();
        victim.method_5643(new class_1282(player), 1);
        // When the soul already targets the owner's victim, the copy goal does not start.
        soul.method_5980(victim);
        assertFalse(starts(new MinionGoals.CopyOwnerTargetGoal(soul)));
    }

    private static boolean starts(class_1352 goal) {
        // Mirrors what a goal selector does: start() runs only when the start check passes, and
        // the result reports whether the goal ran.
        if (!goal.method_6264()) return false;
        goal.method_6269();
        return true;
    }

    private BoundSoulEntity soul(class_1657 owner) {
        BoundSoulEntity soul = Game.spawn(world, Druids.BOUND_SOUL, 1, 0, 0);
        soul.setOwner(owner);
        return soul;
    }

    private class_1588 zombie() {
        return Game.spawn(world, class_1299.ZOMBIE, 3, 0, 0);
    }
}
