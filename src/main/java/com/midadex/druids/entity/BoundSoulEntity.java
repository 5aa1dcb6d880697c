/*
 * Defines a temporary owned minion that removes itself in a particle burst once it is older than
 * 400 ticks, and that carries a synced texture variant. As with the other minions, the owner is
 * held as a synced entity id for clients plus a saved UUID, and server-side owner lookups refresh
 * the id from the UUID. FollowOwnerGoal walks the soul back to its owner only while it has no
 * target, leaving combat to the melee and shared MinionGoals target goals.
 */
package com.midadex.druids.entity;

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
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

public class BoundSoulEntity extends class_1314 implements class_8046 {

    /**
     * Removal uses a strict greater-than, so the soul is removed at age 401.
     */
    private static final int LIFESPAN_TICKS = 400;
    private static final class_2940<Integer> OWNER_ID =
            class_2945.method_12791(BoundSoulEntity.class, class_2943.field_13327);
    /** The owner's UUID, which is what gets saved. */
    @Nullable
    private UUID ownerUuid;
    /**
     * Defaults to 0; it is synced so clients can read it and is saved to NBT, while the owner id
     * is not saved.
     */
    private static final class_2940<Integer> TEXTURE_VARIANT =
            class_2945.method_12791(BoundSoulEntity.class, class_2943.field_13327);

    public BoundSoulEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Lower numbers take precedence; following sits below melee, and the target goals retaliate,
     * then hunt hostile mobs, then defend or copy the owner.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(2, new FollowOwnerGoal(this, 1.2D, 12.0F, 3.0F));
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
        builder.method_56912(OWNER_ID, -1);
        builder.method_56912(TEXTURE_VARIANT, 0);
    }

    /**
     * Server only: one particle every 8 ticks, then a 25-particle burst just before removal.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().method_8608()) {
            if (this.field_6012 % 8 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_38002,
                        this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        1, 0.2, 0.2, 0.2, 0.01);
            }
            if (this.field_6012 > LIFESPAN_TICKS) {
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_38002,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                            25, 0.4, 0.4, 0.4, 0.1);
                }
                this.method_31472();
            }
        }
    }

    /**
     * Damage from the owner is refused with false; all other damage goes to super.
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
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.32D)
                .method_26868(class_5134.field_23721, 4.0D)
                .method_26868(class_5134.field_23717, 16.0D)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    public void setTextureVariant(int variant) {
        this.field_6011.method_12778(TEXTURE_VARIANT, variant);
    }

    public int getTextureVariant() {
        return this.field_6011.method_12789(TEXTURE_VARIANT);
    }

    /**
     * A null entity is ignored, so an unresolved UUID leaves the old synced id in place.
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
        int id = this.field_6011.method_12789(OWNER_ID);
        // -1, the default, yields null.
        return id != -1 ? this.method_37908().method_8469(id) : null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) nbt.method_25927("OwnerId", this.ownerUuid);
        // The texture variant is always written, while the owner UUID is written only when
        // present.
        nbt.method_10569("TextureVariant", this.field_6011.method_12789(TEXTURE_VARIANT));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("OwnerId")) {
            this.ownerUuid = nbt.method_25926("OwnerId");
        }
        // Without the key, the variant keeps its default of 0.
        if (nbt.method_10545("TextureVariant")) {
            this.field_6011.method_12778(TEXTURE_VARIANT, nbt.method_10550("TextureVariant"));
        }
    }

    /**
     * Unlike the guardian's goal, this one neither starts nor continues while the soul has a
     * target. It starts beyond 12 blocks from the owner and stops within 3.
     */
    private static class FollowOwnerGoal extends class_1352 {

        private final BoundSoulEntity soul;
        private final double speed;
        private final float startFollowDistance;
        private final float stopFollowDistance;

        FollowOwnerGoal(BoundSoulEntity soul, double speed, float startFollowDistance, float stopFollowDistance) {
            this.soul = soul;
            this.speed = speed;
            this.startFollowDistance = startFollowDistance;
            this.stopFollowDistance = stopFollowDistance;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1297 owner = soul.method_24921();
            if (soul.method_5968() != null) return false;
            return owner != null && owner.method_5739(soul) > startFollowDistance;
        }

        @Override
        public boolean method_6266() {
            class_1297 owner = soul.method_24921();
            if (soul.method_5968() != null) return false;
            return owner != null && owner.method_5739(soul) > stopFollowDistance;
        }

        @Override
        public void method_6269() {
            // The owner is looked up again rather than cached, so a reloaded or respawned owner is
            // still followed.
            class_1297 owner = soul.method_24921();
            if (owner != null) {
                soul.method_5942().method_6335(owner, speed);
            }
        }

        @Override
        public void method_6270() {
            soul.method_5942().method_6340();
        }

        /**
         * Looks at the owner every tick, but re-paths only once navigation has gone idle, which
         * avoids recomputing a path every tick.
         */
        @Override
        public void method_6268() {
            class_1297 owner = soul.method_24921();
            if (owner != null) {
                soul.method_5988().method_6226(owner, 10.0F, soul.method_5978());
                if (soul.method_5942().method_6357()) {
                    soul.method_5942().method_6335(owner, speed);
                }
            }
        }
    }
}
