/*
 * Registers the custom spell logic for the six soulwarden spells: one impact handler for spirit
 * bolts and five delivery handlers, each keyed by its identifier. Soul fragments form the shared
 * resource. Spirit bolt hits and pain attunement create them through spawnFragmentAt, while guide,
 * bind and pilgrimage consume fragments owned by the caster, found by matching method_24921
 * against the caster. Bind and ancestral guardian summon minions whose stats pass through
 * applyMinionScaling before they enter the world. Every handler returns early with a failure value
 * unless the world is a class_3218, so all entity work happens there.
 */
package com.midadex.druids.spells;

import com.midadex.druids.Druids;
import com.midadex.druids.DruidsEffects;
import com.midadex.druids.entity.AncestralGuardianEntity;
import com.midadex.druids.entity.BoundSoulEntity;
import com.midadex.druids.entity.SoulFragmentEntity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.spell_engine.api.spell.event.SpellHandlers;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;

public class SpellsV2 {

    /**
     * Nothing in this class takes effect until this is called, since each register method installs
     * its handler with SpellHandlers.
     */
    public static void registerDeliveries() {
        registerSpiritBolts();
        registerGuide();
        registerBind();
        registerPainAttunement();
        registerPilgrimage();
        registerAncestralGuardian();
    }

    // =========================================================================
    // Spirit Bolts
    // On hit, spawns a soul fragment at the target when the target was killed,
    // or otherwise with a 10% chance (player casters only).
    // =========================================================================
    private static void registerSpiritBolts() {
        // The returned ImpactResult's first flag repeats the same death check used for the
        // fragment roll, and its second flag is always false.
        SpellHandlers.registerCustomImpact(
                class_2960.method_60655("soulwarden", "spirit_bolts"),
                (spell, result, caster, entity, context) -> {
                    // A world that is not a class_3218, or a target that is not a class_1309,
                    // yields a result with both flags false and spawns nothing.
                    if (!(caster.method_37908() instanceof class_3218 world)) return new SpellHandlers.ImpactResult(false, false);
                    if (!(entity instanceof class_1309 living)) return new SpellHandlers.ImpactResult(false, false);

                    // Fragment on kill, otherwise 10% chance on hit
                    if (living.method_29504() || living.method_6032() <= 0
                    || world.method_8409().method_43057() < 0.10f) {
                        // Because the || short-circuits, the random draw runs only when neither
                        // death check holds. A draw below 0.10f passes about one hit in ten. The
                        // roll still happens for non-player casters, but only a class_1657 caster
                        // can own a fragment, so other casters never get one.
                        if (caster instanceof class_1657 player) {
                        spawnFragmentAt(world,
                                living.method_23317(), living.method_23318(), living.method_23321(),
                                player);}
                    }


                    // The death check is read again here rather than reused, so it reflects the
                    // target's state after the fragment spawn.
                    return new SpellHandlers.ImpactResult(living.method_29504() || living.method_6032() <= 0, false);
                });
    }

    // =========================================================================
    // Guide
    // Consume nearest fragment → grant Soul Power status effect.
    // If already active, the amplifier goes up by one (max 9) and the duration
    // is reset.
    // =========================================================================
    private static void registerGuide() {
        SpellHandlers.registerCustomDelivery(
                class_2960.method_60655("soulwarden", "guide"),
                ((world, spellEntry, caster, targets, context, velocity) -> {
                    if (!(world instanceof class_3218 serverWorld)) return false;

                    // The search box is the caster's bounding box expanded by 8.0. Only fragments
                    // owned by this caster qualify, and a null result means no fragment is
                    // consumed and the spell reports failure.
                    SoulFragmentEntity nearest = findNearestFragment(serverWorld, caster, 8.0);
                    if (nearest == null) return false;

                    class_243 fragPos = nearest.method_19538();
                    // The fragment position is captured first, so the particle burst below can
                    // still use it after method_31472 is called.
                    nearest.method_31472();
                    serverWorld.method_14199(class_2398.field_38002,
                            fragPos.field_1352, fragPos.field_1351 + 0.3, fragPos.field_1350,
                            20, 0.3, 0.3, 0.3, 0.08);

                    // Grant Soul Power effect — amplifier climbs if already active
                    var existing = caster.method_6112(DruidsEffects.SOUL_POWER);
                    // With no existing effect the amplifier starts at 0. An existing amplifier of
                    // 3 becomes 4, while 9 stays at 9 because min(10, 9) caps it. The duration is
                    // always 400 ticks, which is 20 seconds at the 20 ticks per second used by
                    // pilgrimage.
                    int newAmplifier = existing != null
                            ? Math.min(existing.method_5578() + 1, 9)
                            : 0;
                    caster.method_6092(new class_1293(
                            DruidsEffects.SOUL_POWER, 400, newAmplifier, false, true, true));

                    return true;
                }));
    }

    // =========================================================================
    // Bind
    // Consume nearest fragment → spawn a BoundSoulEntity.
    // =========================================================================
    private static void registerBind() {
        SpellHandlers.registerCustomDelivery(
                class_2960.method_60655("soulwarden", "bind"),
                ((world, spellEntry, caster, targets, context, velocity) -> {
                    if (!(world instanceof class_3218 serverWorld)) return false;

                    SoulFragmentEntity nearest = findNearestFragment(serverWorld, caster, 8.0);
                    if (nearest == null) return false;

                    class_243 spawnPos = nearest.method_19538();
                    nearest.method_31472();
                    serverWorld.method_14199(class_2398.field_38002,
                            spawnPos.field_1352, spawnPos.field_1351 + 0.3, spawnPos.field_1350,
                            30, 0.4, 0.4, 0.4, 0.05);

                    // The soul takes its position from the consumed fragment and its facing from
                    // the caster's method_36454.
                    BoundSoulEntity soul = new BoundSoulEntity(Druids.BOUND_SOUL, world);
                    soul.method_5808(
                            spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, caster.method_36454(), 0.0F);
                    soul.setOwner(caster);
                    // method_43048(3) picks 0, 1 or 2 for the texture variant.
                    soul.setTextureVariant(serverWorld.method_8409().method_43048(3));
                    // Scaling is applied before method_8649 adds the entity to the world, so it
                    // already carries its scaled stats when spawned.
                    applyMinionScaling(soul, caster);
                    serverWorld.method_8649(soul);

                    return true;
                }));
    }

    // =========================================================================
    // Pain Attunement
    // Deal up to 5 damage to the caster, never dropping below half a heart.
    // On success: spawn one soul fragment.
    // =========================================================================
    private static void registerPainAttunement() {
        SpellHandlers.registerCustomDelivery(
                class_2960.method_60655("soulwarden", "pain_attunement"),
                ((world, spellEntry, caster, targets, context, velocity) -> {
                    if (!(world instanceof class_3218 serverWorld)) return false;

                    // With 20 health the damage is min(5, 19.5) = 5. With 3 health it is 2.5. With
                    // 0.5 or less it is 0 or negative, so the spell fails and no fragment appears.
                    float damage = Math.min(5.0f, caster.method_6032() - 0.5f);
                    if (damage <= 0) return false;

                    caster.method_5643(caster.method_48923().method_48831(), damage);

                    // Spawn fragment at caster's position
                    spawnFragmentAt(serverWorld, caster.method_23317(), caster.method_23318(), caster.method_23321(), caster);
                    return true;
                }));
    }

    // =========================================================================
    // Pilgrimage
    // Consume all fragments owned by caster within 16 blocks.
    // Reward: N × 3 seconds of Regeneration (amplifier 4) + Soul Power Pilgrimage.
    // =========================================================================
    private static void registerPilgrimage() {
        SpellHandlers.registerCustomDelivery(
                class_2960.method_60655("soulwarden", "pilgrimage"),
                ((world, spellEntry, caster, targets, context, velocity) -> {
                    if (!(world instanceof class_3218 serverWorld)) return false;

                    // Unlike guide and bind, this collects every owned fragment in a box expanded
                    // by 16.0 instead of only the nearest one.
                    List<SoulFragmentEntity> fragments = serverWorld.method_18023(
                            Druids.SOUL_FRAGMENT,
                            caster.method_5829().method_1014(16.0),
                            f -> caster.equals(f.method_24921()));

                    if (fragments.isEmpty()) return false;

                    // The count is taken from the list before the loop runs, so removing fragments
                    // inside the loop does not change the reward.
                    int count = fragments.size();

                    for (SoulFragmentEntity frag : fragments) {
                        serverWorld.method_14199(class_2398.field_38002,
                                frag.method_23317(), frag.method_23318() + 0.3, frag.method_23321(),
                                12, 0.3, 0.3, 0.3, 0.10);
                        frag.method_31472();
                    }

                    // For example, 4 fragments give 4 × 3 × 20 = 240 ticks, or 12 seconds, for
                    // each effect. The class_1294.field_5924 effect uses amplifier 4, and the
                    // pilgrimage effect uses amplifier 0.
                    int regenTicks = count * 3 * 20; // count × 3 seconds
                    int soulPowerTicks = count * 3 * 20;

                    caster.method_6092(new class_1293(
                            class_1294.field_5924, regenTicks, 4, false, true, true));
                    caster.method_6092(new class_1293(
                            DruidsEffects.SOUL_POWER_PILGRIMAGE, soulPowerTicks, 0, false, true, true));

                    return true;
                }));
    }

    // =========================================================================
    // Ancestral Guardian
    // Call or recall the guardian.
    // If a guardian already exists, teleport it to caster.
    // If none exists, summon a new one at caster's location.
    // =========================================================================
    private static void registerAncestralGuardian() {
        SpellHandlers.registerCustomDelivery(
                class_2960.method_60655("soulwarden", "ancestral_guardian"),
                ((world, spellEntry, caster, targets, context, velocity) -> {
                    if (!(world instanceof class_3218 serverWorld)) return false;

                    // Look for an owned guardian within 256 blocks
                    List<AncestralGuardianEntity> existing = serverWorld.method_18023(
                            Druids.ANCESTRAL_GUARDIAN,
                            caster.method_5829().method_1014(256.0),
                            g -> caster.equals(g.method_24921()));

                    // Only the first guardian in the list is moved. Any other owned guardians
                    // within the 256-block box stay where they are, and no new one is summoned.
                    if (!existing.isEmpty()) {
                        // Teleport existing guardian to caster
                        AncestralGuardianEntity guardian = existing.get(0);
                        serverWorld.method_14199(class_2398.field_38002,
                                guardian.method_23317(), guardian.method_23318() + 0.5, guardian.method_23321(),
                                25, 0.5, 0.5, 0.5, 0.1);
                        // Particles are emitted at the old position before the move and at the
                        // caster afterwards. The guardian's navigation method_6340 and
                        // method_5980(null) are then applied so it starts fresh at the new spot.
                        guardian.method_6082(
                                caster.method_23317(), caster.method_23318(), caster.method_23321(), true);
                        guardian.method_5942().method_6340();
                        guardian.method_5980(null);
                        // Reset the guardian's age
                        guardian.field_6012 = 0;
                        serverWorld.method_14199(class_2398.field_38002,
                                caster.method_23317(), caster.method_23318() + 0.5, caster.method_23321(),
                                25, 0.5, 0.5, 0.5, 0.1);
                        return true;
                    }

                    // Summon a new guardian at caster's location
                    AncestralGuardianEntity guardian = new AncestralGuardianEntity(Druids.ANCESTRAL_GUARDIAN, world);
                    // This point is reached only when no owned guardian was found. The new
                    // guardian is placed at the caster with the caster's method_36454 facing, then
                    // owned and scaled before being added to the world.
                    guardian.method_5808(
                            caster.method_23317(), caster.method_23318(), caster.method_23321(), caster.method_36454(), 0.0F);
                    guardian.setOwner(caster);
                    applyMinionScaling(guardian, caster);
                    serverWorld.method_8649(guardian);
                    return true;
                }));
    }

    /** Scale minion max HP and base attack damage by Soul Power spell power. */
    private static void applyMinionScaling(class_1314 minion, class_1657 caster) {
        SpellPower.Result soulPower = SpellPower.getSpellPower(SpellSchools.SOUL, caster);
        // Convert effective power value to a multiplier: 1.0 at no power, scales from there
        double powerValue = soulPower.nonCriticalValue();
        // Power 0 gives 1.0, power 4 gives 1.5 and power 8 gives 2.0. Any negative power is
        // clamped up to 1.0, so minions are never weakened.
        double multiplier = Math.max(1.0, 1.0 + (powerValue / 8.0));

        var healthAttr = minion.method_5996(class_5134.field_23716);
        var attackAttr = minion.method_5996(class_5134.field_23721);

        if (healthAttr != null) {
            // The base value is multiplied in place, so running this twice on the same minion
            // would compound the bonus. Each summon path calls it exactly once.
            healthAttr.method_6192(healthAttr.method_6201() * multiplier);
        }
        if (attackAttr != null) {
            attackAttr.method_6192(attackAttr.method_6201() * multiplier);
        }
        // Current health is set to method_6063 after the base values change, so a freshly summoned
        // minion starts at its scaled maximum rather than its old one.
        minion.method_6033(minion.method_6063());
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    private static void spawnFragmentAt(class_3218 world, double x, double y, double z, class_1657 owner) {
        // The owner is set before method_8649, so the fragment is already findable by
        // owner-filtered searches as soon as it is in the world.
        SoulFragmentEntity fragment = new SoulFragmentEntity(Druids.SOUL_FRAGMENT, world);
        fragment.method_5808(x, y, z, 0.0F, 0.0F);
        fragment.setOwner(owner);
        world.method_8649(fragment);
    }

    private static SoulFragmentEntity findNearestFragment(class_3218 world, class_1657 owner, double range) {
        List<SoulFragmentEntity> fragments = world.method_18023(
                Druids.SOUL_FRAGMENT,
                owner.method_5829().method_1014(range),
                f -> owner.equals(f.method_24921()));
        // The minimum of method_5858 to the owner picks the closest fragment, and the first match
        // wins on a tie. An empty list yields null, which every caller checks.
        return fragments.stream()
                .min(Comparator.comparingDouble(f -> f.method_5858(owner)))
                .orElse(null);
    }


}
