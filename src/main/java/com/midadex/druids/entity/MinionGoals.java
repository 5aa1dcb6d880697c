package com.midadex.druids.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

/**
 * Static helpers and target goals for mobs that report an owner.
 */
public final class MinionGoals {

    private MinionGoals() {}

    // ── Shared friendly-minion check ──────────────────────────────────────────

    /**
     * Returns {@code true} if {@code candidate} is a minion owned by {@code owner}.
     */
    public static boolean isFriendlyMinion(@Nullable class_1297 candidate, @Nullable class_1297 owner) {
        // With no owner or candidate nothing counts as friendly, so an ownerless entity never
        // shields others.
        if (candidate == null || owner == null) return false;
        if (candidate instanceof class_8046 ownable) {
            // Compared with equals on the owner entity, so two minions of one owner count as
            // friends of each other through that owner.
            return owner.equals(ownable.method_24921());
        }
        return false;
    }

    // ── Retaliation goal ─────────────────────────────────────────────────────

    /**
     * When a minion's owner is attacked, the minion switches its target to
     * the owner's attacker.
     *
     * <p>Guards against: dead attacker entities, the minion itself, the owner
     * entity, and other friendly minions of the same owner.
     */
    public static class DefendOwnerGoal extends class_1352 {

        private final class_1314 minion;
        @Nullable private class_1309 targetToSet;

        public DefendOwnerGoal(class_1314 minion) {
            this.minion = minion;
        }

        @Override
        public boolean method_6264() {
            // Cleared first so a failed check never leaves a stale target from an earlier run.
            targetToSet = null;

            if (!(minion instanceof class_8046 ownable)) return false;
            class_1297 owner = ownable.method_24921();
            // A non-living owner has no attacker record, so the goal stays idle.
            if (!(owner instanceof class_1309 livingOwner)) return false;

            class_1309 attacker = livingOwner.method_6065();
            if (attacker == null) return false;
            if (attacker == minion) return false;
            if (attacker == owner) return false;
            if (attacker.method_29504()) return false;
            // Prevents a minion turning on a sibling that hit the owner.
            if (isFriendlyMinion(attacker, owner)) return false;

            targetToSet = attacker;
            return true;
        }

        @Override
        public void method_6269() {
            // Applied once on start; the goal then ends at once because it never continues.
            minion.method_5980(targetToSet);
            targetToSet = null;
        }

        @Override
        public boolean method_6266() {
            // One-shot goal: it retargets and stops, leaving the chase to other goals.
            return false;
        }
    }

    // ── Copy-owner-target goal ───────────────────────────────────────────────

    /**
     * Minion picks up the same target its owner is currently attacking.
     * Skips friendly minions of the same owner, dead entities, and the minion itself.
     */
    public static class CopyOwnerTargetGoal extends class_1352 {

        private final class_1314 minion;
        @Nullable private class_1309 targetToSet;

        public CopyOwnerTargetGoal(class_1314 minion) {
            this.minion = minion;
        }

        @Override
        public boolean method_6264() {
            targetToSet = null;

            if (!(minion instanceof class_8046 ownable)) return false;
            class_1297 owner = ownable.method_24921();
            if (!(owner instanceof class_1309 livingOwner)) return false;

            // Uses the owner's current target, not its last attacker as the defend goal does.
            class_1309 ownerTarget = livingOwner.method_6052();
            if (ownerTarget == null) return false;
            if (ownerTarget == minion) return false;
            if (ownerTarget.method_29504()) return false;
            if (isFriendlyMinion(ownerTarget, owner)) return false;
            // Skipping an unchanged target stops the goal firing every tick for the same entity.
            if (ownerTarget == minion.method_5968()) return false; // already have this target

            targetToSet = ownerTarget;
            return true;
        }

        @Override
        public void method_6269() {
            minion.method_5980(targetToSet);
            targetToSet = null;
        }

        @Override
        public boolean method_6266() {
            return false;
        }
    }
}
