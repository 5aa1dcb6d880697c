/*
 * Defines a temporary owned guardian mob that removes itself in a burst of particles once it is
 * older than 1200 ticks. The owner is kept twice: a synced integer entity id that clients read,
 * and a UUID that is saved to NBT. On the server, every owner lookup resolves the UUID again and
 * rewrites the id, so a reloaded guardian regains its owner. BodyBlockGoal keeps the guardian near
 * the owner or between the owner and its target, while the shared MinionGoals pick targets from
 * the owner. animTick runs only on clients, where it smooths speed and tells the animation
 * dispatcher when the state changes.
 */
package com.midadex.druids.entity;

import com.midadex.druids.client.entity.AncestralGuardianAnimationProvider;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

public class AncestralGuardianEntity extends class_1314 implements class_8046 {

    /**
     * Removal uses a strict greater-than against the age counter, so the guardian is still present
     * at age 1200 and goes at 1201.
     */
    private static final int LIFESPAN_TICKS = 1200;
    /**
     * A value of -1 means no owner and makes the owner lookup return null; entity ids are not
     * written to NBT, which is why the UUID is kept as well.
     */
    private static final class_2940<Integer> OWNER_ID =
            class_2945.method_12791(AncestralGuardianEntity.class, class_2943.field_13327);
    /** The owner's UUID, which is what gets saved. */
    @Nullable
    private UUID ownerUuid;

    public boolean wasRunningLastTick;

    public AncestralGuardianEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Lower numbers take precedence when goals compete for the same controls, so swimming and
     * melee come before body-blocking and idle looking. Targeting first retaliates, then takes on
     * hostile mobs, then defends the owner or copies its target.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.3D, false));
        this.field_6201.method_6277(2, new BodyBlockGoal(this, 1.3D, 12.0F, 2.5F));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1588.class, true));
        this.field_6185.method_6277(3, new MinionGoals.DefendOwnerGoal(this));
        this.field_6185.method_6277(4, new MinionGoals.CopyOwnerTargetGoal(this));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The default of -1 leaves a new guardian ownerless until setOwner runs or a loaded UUID
        // is resolved.
        builder.method_56912(OWNER_ID, -1);
    }

    /**
     * animTick returns at once on the server; server-side, one particle spawns every 10 ticks, and
     * past LIFESPAN_TICKS a 30-particle burst comes before removal.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        animTick();
        if (!this.method_37908().method_8608()) {
            if (this.field_6012 % 10 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_38002,
                        this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        1, 0.2, 0.2, 0.2, 0.01);
            }
            if (this.field_6012 > LIFESPAN_TICKS) {
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_38002,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                            30, 0.5, 0.5, 0.5, 0.12);
                }
                this.method_31472();
            }
        }
    }

    /**
     * Damage whose attacker equals the owner is refused with false before super runs; damage with
     * no attacker falls through to the normal path.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() != null && source.method_5529().equals(this.method_24921())) {
            return false;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    public static class_5132.class_5133 createMobAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23717, 16.0D)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    /**
     * A null entity changes nothing, so when the UUID cannot be resolved the previously synced id
     * stays in place.
     */
    public void setOwner(@Nullable class_1297 entity) {
        if (entity != null) {
            this.field_6011.method_12778(OWNER_ID, entity.method_5628());
            this.ownerUuid = entity.method_5667();
        }
    }

    @Nullable
    public class_1297 method_24921() {
        // The synced id serves clients; on the server it follows the owner's UUID, which survives
        // a reload.
        if (this.ownerUuid != null && this.method_37908() instanceof class_3218 serverWorld)
            setOwner(serverWorld.method_14190(this.ownerUuid));
        // With no owner set and no UUID loaded the id is still -1, so null is returned.
        int id = this.field_6011.method_12789(OWNER_ID);
        return id != -1 ? this.method_37908().method_8469(id) : null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the UUID is written; the synced id is rebuilt on the next server-side owner lookup.
        if (this.ownerUuid != null) nbt.method_25927("OwnerId", this.ownerUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The key is optional, so a guardian saved without an owner loads with ownerUuid still
        // null.
        if (nbt.method_25928("OwnerId")) {
            this.ownerUuid = nbt.method_25926("OwnerId");
        }
    }

    /**
     * Starting needs a target or a distance from the owner beyond startFollowDistance, while
     * continuing needs a target or a distance beyond stopFollowDistance. With 12 and 2.5, the
     * guardian sets out past 12 blocks and keeps going until it is within 2.5. The goal claims
     * move and look control, so other goals needing either control are kept from running beside
     * it.
     */
    private static class BodyBlockGoal extends class_1352 {

        private final AncestralGuardianEntity guardian;
        private final double speed;
        private final float startFollowDistance;
        private final float stopFollowDistance;

        BodyBlockGoal(AncestralGuardianEntity guardian, double speed, float startFollowDistance, float stopFollowDistance) {
            this.guardian = guardian;
            this.speed = speed;
            this.startFollowDistance = startFollowDistance;
            this.stopFollowDistance = stopFollowDistance;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1297 owner = guardian.method_24921();
            if (owner == null) return false;
            return guardian.method_5968() != null || owner.method_5739(guardian) > startFollowDistance;
        }

        @Override
        public boolean method_6266() {
            class_1297 owner = guardian.method_24921();
            if (owner == null) return false;
            return guardian.method_5968() != null || owner.method_5739(guardian) > stopFollowDistance;
        }

        @Override
        public void method_6269() {
            // Start and tick share the same steering, so a path is issued on the very first tick.
            tickGoal();
        }

        @Override
        public void method_6270() {
            // Stopping clears the path so the guardian does not keep walking toward an old point.
            guardian.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            tickGoal();
        }

        private void tickGoal() {
            class_1297 owner = guardian.method_24921();
            if (owner == null) return;
            class_1309 target = guardian.method_5968();
            if (target != null) {
                // Move to a point between the owner and the target to shield the owner
                class_243 ownerPos = owner.method_19538();
                class_243 targetPos = target.method_19538();
                class_243 toTarget = targetPos.method_1020(ownerPos);
                double dist = toTarget.method_1033();
                // When the owner and target nearly coincide, no new path is set and the guardian
                // only turns toward the target.
                if (dist > 0.1) {
                    class_243 direction = toTarget.method_1029();
                    // The stand point lies 40% of the way toward the target, capped at 2 blocks: a
                    // target 10 blocks away gives min(4, 2) = 2, and one 3 blocks away gives 1.2.
                    double interceptDist = Math.min(dist * 0.4, 2.0);
                    class_243 goal = ownerPos.method_1019(direction.method_1021(interceptDist));
                    guardian.method_5942().method_6337(goal.field_1352, goal.field_1351, goal.field_1350, speed);
                }
                guardian.method_5988().method_6226(target, 30.0F, guardian.method_5978());
            } else {
                guardian.method_5942().method_6335(owner, speed);
                guardian.method_5988().method_6226(owner, 10.0F, guardian.method_5978());
            }
        }
    }

    /**
     * Starts at 0.2, the speed that maps to an animation speed of 1.0.
     */
    public float smoothedSpeed = 0.2f;
    Runnable animationRunner;
    Runnable prevAnimationRunner;
    boolean wasRunning;
    boolean isRunning;
    /**
     * Null at first, so the first client tick always dispatches a state.
     */
    AnimState prevState;
    public final AncestralGuardianAnimationProvider.MinibossAnimationDispatcher dispatcher =
            new AncestralGuardianAnimationProvider.MinibossAnimationDispatcher(this);

    enum AnimState { IDLE, IDLE_AGGRO, WALK, WALK_AGGRO, RUN, DOWN }
    /**
     * Speed rises fast (alpha 0.6) and falls slowly (alpha 0.2). For example, from 0.2 with a real
     * speed of 0.3 it becomes 0.2 + 0.6 × 0.1 = 0.26, giving animSpeed 1.3.
     */
    public void animTick() {
        if (!this.method_37908().field_9236) return;
        float horizontalSpeed = (float) this.method_18798().method_37267();
        float alpha = (horizontalSpeed > smoothedSpeed) ? 0.6f : 0.2f;
        smoothedSpeed = class_3532.method_16439(alpha, smoothedSpeed, horizontalSpeed);
        float animSpeed = smoothedSpeed / 0.2f;
        boolean isMoving = smoothedSpeed > 0.03f;
        // Hysteresis so the run animation does not flicker around the threshold
        isRunning = wasRunning ? (smoothedSpeed > 0.15f) : (smoothedSpeed >= 0.2f);
        // Running begins at 0.2 and ends only at or below 0.15, so a speed holding at 0.18 keeps
        // the previous choice.
        wasRunning = isRunning;
        AnimState newState;
        if (isMoving) {
            if (this.method_6510()) {
                // Running applies only while attacking; a guardian that is not attacking uses WALK
                // at any speed.
                newState = isRunning ? AnimState.RUN : AnimState.WALK_AGGRO;
            } else {
                newState = AnimState.WALK;
            }
        } else {
            newState = this.method_6510() ? AnimState.IDLE_AGGRO : AnimState.IDLE;
        }
        // Dispatching happens only on a state change, so animSpeed is sent once per change and
        // later speed shifts within the same state are not forwarded.
        if (newState != prevState) {
            switch (newState) {
                case IDLE      -> dispatcher.idle();
                case IDLE_AGGRO -> dispatcher.idleAggro();
                case WALK      -> dispatcher.walk(animSpeed);
                case WALK_AGGRO -> dispatcher.walkAggro(animSpeed);
                case RUN       -> dispatcher.run(animSpeed);
                case DOWN      -> dispatcher.setDown();
            }
            prevState = newState;
        }
    }


}
