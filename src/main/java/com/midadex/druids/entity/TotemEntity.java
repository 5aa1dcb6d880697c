/*
 * Runs a summoned totem that repeatedly charges and releases a shockwave around itself, then
 * removes itself once its lifetime is up. On the server, the tick method counts ticks and steps a
 * phase machine: spawning, then charging, then a shockwave and winddown, then either charging
 * again or removal. The phase and the owner's network id live in synced tracker data, while the
 * owner UUID, counters and damage are saved to NBT. The shockwave spares the owner and the owner's
 * minions, and the totem refuses damage from them.
 */
package com.midadex.druids.entity;

import com.midadex.druids.client.entity.TotemAnimationProvider;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8046;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;

import org.jetbrains.annotations.Nullable;

public class TotemEntity extends class_1308 implements class_8046 {
    /**
     * Created after super, so it exists before the first tick; each of its methods is passed this
     * entity explicitly.
     */
    public final TotemAnimationProvider.MinibossAnimationDispatcher dispatcher;
    public static final int PHASE_SPAWNING = 0;
    public static final int PHASE_CHARGING = 1;
    public static final int PHASE_WINDDOWN = 2;

    /**
     * Phase lengths in server ticks. With the default 300-tick lifetime, the first shockwave comes
     * at tick 90 (30 spawning + 60 charging) and then every 70 ticks, at 160, 230 and 300. The
     * expiry flag is set at 300, so the winddown that ends at 310 removes the totem after four
     * shockwaves.
     */
    private static final int SPAWN_DURATION = 30;
    private static final int CHARGE_DURATION = 60;
    private static final int WINDDOWN_DURATION = 10;

    /**
     * Used both as the hit radius and as the radius of the particle edge ring.
     */
    private static final double SHOCKWAVE_RADIUS = 8.0D;

    /**
     * Holds the owner's network id, with -1 meaning none; PHASE holds one of the PHASE_ constants.
     */
    private static final class_2940<Integer> OWNER_ID =
            class_2945.method_12791(TotemEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> PHASE =
            class_2945.method_12791(TotemEntity.class, class_2943.field_13327);

    /**
     * The owner's UUID, which is what gets saved; the synced id is refreshed from it on the server.
     */
    @Nullable
    private UUID ownerUuid;

    /**
     * phaseTicks restarts at 0 on each phase change, while lifetimeTicks only grows.
     */
    private int phaseTicks = 0;
    private int lifetimeTicks = 0;
    private int maxLifetimeTicks = 300;

    private float shockwaveDamage = 5.0f;

    /**
     * Once set, it stays set; the totem finishes its current cycle and is removed at the next
     * winddown end.
     */
    private boolean durationExpired = false;

    public TotemEntity(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.dispatcher = new TotemAnimationProvider.MinibossAnimationDispatcher(this);
    }

    /**
     * Scales health and lifetime by a factor of at least 1, taken from the caster's soul spell
     * power. Example: power 10 gives a factor of 1 + 10 × 0.1 = 2, so 40 health and 600 lifetime
     * ticks; a power of 0 or below gives a factor of 1, so 20 health and 300 ticks.
     */
    public void initializeForCaster(class_1657 caster) {
        double soulPower = Math.max(1.0, 1.0 + (SpellPower.getSpellPower(SpellSchools.SOUL, caster).nonCriticalValue() * 0.1));
        double scaledHealth = 20.0D * soulPower;
        this.maxLifetimeTicks = (int)(300.0D * soulPower);

        // A null attribute skips the base change, but method_6033 still runs with the scaled
        // value.
        class_1324 healthAttr = method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(scaledHealth);
        }
        method_6033((float)scaledHealth);

        // Replaces the default 5 with the caster's value of this attribute, so shockwave damage
        // follows the caster's attribute rather than spell power.
        this.shockwaveDamage = (float)caster.method_45325(class_5134.field_23721);
    }

    protected void method_5959() {}

    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(OWNER_ID, -1);
        builder.method_56912(PHASE, PHASE_SPAWNING);
    }

    public void method_5773() {
        // Sent before the client-side return below, so it runs on both sides while field_5953 is
        // set.
        if (this.field_5953) {
            this.dispatcher.rise(this);
        }

        super.method_5773();

        if (method_37908().method_8608())
            return;

        // Both counters rise before the phase checks, so the first server tick sees phaseTicks 1
        // and a phase of length N ends on its Nth tick.
        this.phaseTicks++;
        this.lifetimeTicks++;

        // Only latches the flag; removal waits for the winddown branch, so a lifetime that ends
        // mid-charge still lets that charge strike.
        if (!this.durationExpired && this.lifetimeTicks >= this.maxLifetimeTicks) {
            this.durationExpired = true;
        }

        switch (this.field_6011.method_12789(PHASE)) {

            case PHASE_SPAWNING:
                // The spawn sound plays once, on the first counted tick of the spawning phase.
                if (this.phaseTicks == 1 && method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                            class_3417.field_15193, class_3419.field_15254, 1.0F, 0.85F);
                }

                if (this.phaseTicks >= SPAWN_DURATION) {
                    // Starts the charge animation and sound, then switches phase; transitionTo
                    // resets phaseTicks, so charging counts up from 0.
                    this.dispatcher.charge(this);
                    if (method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                                class_3417.field_38831, class_3419.field_15254, 0.75F, 1F);
                    }
                    transitionTo(PHASE_CHARGING);
                }
                break;

            case PHASE_CHARGING:
                if (this.phaseTicks >= CHARGE_DURATION) {
                    this.dispatcher.smash(this);
                    performShockwave();
                    transitionTo(PHASE_WINDDOWN);
                }
                break;

            case PHASE_WINDDOWN:
                if (this.phaseTicks >= WINDDOWN_DURATION) {
                    // The timed removal happens only here, right after a winddown and never in the
                    // middle of a charge.
                    if (this.durationExpired) {
                        method_31472();
                    } else {
                        this.dispatcher.charge(this);
                        if (method_37908() instanceof class_3218 serverWorld) {
                            serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                                    class_3417.field_38831, class_3419.field_15254, 0.75F, 1F);
                        }
                        transitionTo(PHASE_CHARGING);
                    }
                }
                break;
        }
    }

    /**
     * Writing the synced entry lets clients see the new phase; zeroing phaseTicks gives each phase
     * its full length.
     */
    private void transitionTo(int newPhase) {
        this.field_6011.method_12778(PHASE, newPhase);
        this.phaseTicks = 0;
    }


    private void performShockwave() {
        if (!(method_37908() instanceof class_3218 serverWorld))
            return;
        // The totem itself is never hit. Owner may be null if unset or not loaded; then no minion
        // matches either.
        class_1297 owner = method_24921();

        // Candidates come from the bounding box grown by 8, and the distance test then trims them
        // to a radius of 8. Example: a mob at offset (8, 0, 8) lies inside the box but about 11.3
        // away, so it is skipped.
        List<class_1309> targets = serverWorld.method_8390(class_1309.class, method_5829().method_1014(SHOCKWAVE_RADIUS), e -> (e != this && e != owner && !MinionGoals.isFriendlyMinion(e, owner) && method_5739(e) <= SHOCKWAVE_RADIUS));

        for (class_1309 target : targets) {
            // Every target in range takes the full damage, with no falloff by distance.
            target.method_5643(method_48923().method_48831(), this.shockwaveDamage);
            class_243 away = target.method_19538().method_1020(method_19538());
            // A target exactly at the totem's position gives a zero vector, which cannot be
            // normalized, so it is damaged but not pushed.
            if (away.method_1027() > 0.0D) {

                // The push keeps only the x and z of the unit direction scaled to 0.7, plus a
                // fixed 0.35 upward. Example: a target 3 east and 4 south on level ground gets
                // (0.42, 0.35, 0.56), while one straight above gets only the 0.35 lift.
                away = away.method_1029().method_1021(0.7D);
                target.method_5762(away.field_1352, 0.35D, away.field_1350);
                target.field_6037 = true;
            }
        }
        spawnShockwaveParticles(serverWorld);
        serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_38830, class_3419.field_15254, 1.2F, 0.8F);
    }

    /**
     * Draws three layers: 56 low spokes moving outward, with every second spoke repeated 0.55
     * higher (28 more), 36 small puffs on the edge ring, and one central burst of 18. Calls with a
     * count of 0 take the offsets as a direction scaled by the last argument, which is what sends
     * the spokes outward.
     */
    private void spawnShockwaveParticles(class_3218 serverWorld) {
        double cx = method_23317();
        double cy = method_23318() + 0.10D;
        double cz = method_23321();

        int RING_COUNT = 56;
        double OUTWARD_SPEED = 0.52D;
        for (int i = 0; i < RING_COUNT; i++) {

            // Spaces points evenly around a full turn, so the 56 spokes sit about 6.4 degrees
            // apart and the 36 edge points 10 degrees apart.
            double angle = 6.283185307179586D * i / RING_COUNT;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);

            serverWorld.method_14199(class_2398.field_38002, cx, cy, cz, 0, dx, 0.02D, dz, OUTWARD_SPEED);

            if (i % 2 == 0)
                serverWorld.method_14199(class_2398.field_38002, cx, cy + 0.55D, cz, 0, dx, 0.0D, dz, OUTWARD_SPEED * 0.96D);
        }

        int EDGE_COUNT = 36;
        for (int i = 0; i < EDGE_COUNT; i++) {
            double angle = 6.283185307179586D * i / EDGE_COUNT;
            double ex = cx + SHOCKWAVE_RADIUS * Math.cos(angle);
            double ez = cz + SHOCKWAVE_RADIUS * Math.sin(angle);
            serverWorld.method_14199(class_2398.field_38002, ex, cy, ez, 3, 0.2D, 0.35D, 0.2D, 0.02D);
        }

        serverWorld.method_14199(class_2398.field_38002, cx, cy + 0.2D, cz, 18, 0.3D, 0.6D, 0.3D, 0.06D);
    }


    /**
     * A null argument is ignored, so nothing here clears an existing owner; the id is what clients
     * see, and the UUID is what gets saved.
     */
    public void setOwner(@Nullable class_1297 entity) {
        if (entity != null) {
            this.field_6011.method_12778(OWNER_ID, entity.method_5628());
            this.ownerUuid = entity.method_5667();
        }
    }

    @Nullable
    public class_1297 method_24921() {
        // On the server, each lookup re-resolves the UUID and rewrites the synced id. If the UUID
        // finds no entity, setOwner ignores the null and the previous id stays.
        if (this.ownerUuid != null && method_37908() instanceof class_3218 serverWorld)
            setOwner(serverWorld.method_14190(this.ownerUuid));
        int id = this.field_6011.method_12789(OWNER_ID);
        // The owner is found by network id in the current world, so it is null once that entity is
        // unloaded or gone; on the server that id follows the owner's UUID.
        return (id != -1) ? method_37908().method_8469(id) : null;
    }

    public int getPhase() {
        return this.field_6011.method_12789(PHASE);
    }


    /**
     * Hits from the owner or from the owner's minions return false before the normal damage
     * handling; damage with no attacking entity goes on to super.
     */
    public boolean method_5643(class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        if (attacker != null && (
                attacker.equals(method_24921()) ||
                        MinionGoals.isFriendlyMinion(attacker, method_24921()))) return false;
        return super.method_5643(source, amount);
    }

    public boolean method_5810() { return false; }
    public boolean method_30948() { return true; }

    /**
     * The base health of 20 here matches the 20.0 that initializeForCaster multiplies.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stores the owner's UUID, as its network id is not stable across reloads.
        if (this.ownerUuid != null)
            nbt.method_25927("OwnerId", this.ownerUuid);
        // Saving the phase and counters lets a reloaded totem resume mid-cycle instead of starting
        // the spawn phase again.
        nbt.method_10569("Phase", this.field_6011.method_12789(PHASE));
        nbt.method_10569("PhaseTicks", this.phaseTicks);
        nbt.method_10569("LifetimeTicks", this.lifetimeTicks);
        nbt.method_10569("MaxLifetimeTicks", this.maxLifetimeTicks);
        nbt.method_10548("ShockwaveDamage", this.shockwaveDamage);
        nbt.method_10556("DurationExpired", this.durationExpired);
    }

    /**
     * Each key is read only if present, so a missing key leaves that field's current value.
     * OWNER_ID is not restored here; the next owner lookup on the server sets it from the loaded
     * UUID.
     */
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("OwnerId"))
            this.ownerUuid = nbt.method_25926("OwnerId");
        if (nbt.method_10545("Phase"))
            this.field_6011.method_12778(PHASE, nbt.method_10550("Phase"));
        if (nbt.method_10545("PhaseTicks"))
            this.phaseTicks = nbt.method_10550("PhaseTicks");
        if (nbt.method_10545("LifetimeTicks"))
            this.lifetimeTicks = nbt.method_10550("LifetimeTicks");
        if (nbt.method_10545("MaxLifetimeTicks"))
            this.maxLifetimeTicks = nbt.method_10550("MaxLifetimeTicks");
        if (nbt.method_10545("ShockwaveDamage"))
            this.shockwaveDamage = nbt.method_10583("ShockwaveDamage");
        if (nbt.method_10545("DurationExpired"))
            this.durationExpired = nbt.method_10577("DurationExpired");
    }
}
