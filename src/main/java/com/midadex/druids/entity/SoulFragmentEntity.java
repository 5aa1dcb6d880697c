/*
 * Defines a goal-less owned mob that emits two particles every 5 ticks on the server and removes
 * itself once it is older than 1200 ticks. Like the other minions, it keeps its owner as a synced
 * entity id plus a saved UUID, and each server-side owner lookup refreshes the id from the UUID.
 * Its NBT key is "Owner", not "OwnerId".
 */
package com.midadex.druids.entity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

public class SoulFragmentEntity extends class_1308 implements class_8046 {

    /**
     * -1 means no owner, which makes the owner lookup return null.
     */
    public static final class_2940<Integer> OWNER =
            class_2945.method_12791(SoulFragmentEntity.class, class_2943.field_13327);

    /**
     * The owner's UUID; this is what gets saved, not the synced field.
     */
    @Nullable
    private UUID ownerUuid;

    public SoulFragmentEntity(class_1299<? extends SoulFragmentEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        this.field_5960 = true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(OWNER, -1);
    }

    /**
     * No goals are registered, so the mob has no AI behaviour of its own.
     */
    @Override protected void method_5959() {}
    public boolean method_5732() { return false; }
    public boolean method_5655() { return true; }
    public boolean method_5810() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 serverWorld && this.field_6012 % 5 == 0) {
            serverWorld.method_14199(class_2398.field_38002,
                    this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                    2, 0.15, 0.1, 0.15, 0.02);
        }
        // Removal is server-only, at age 1201 or later.
        if (!this.method_37908().method_8608() && this.field_6012 > 1200) {
            this.method_31472();
        }
    }

    /**
     * A null entity changes nothing, so an owner that cannot be found keeps the previous id.
     */
    public void setOwner(@Nullable class_1297 entity) {
        if (entity != null) {
            ownerUuid = entity.method_5667();
            this.field_6011.method_12778(OWNER, entity.method_5628());
        }
    }

    @Nullable
    public class_1297 method_24921() {
        // On the server the synced id follows the owner's UUID, which survives a reload.
        if (ownerUuid != null && this.method_37908() instanceof class_3218 serverWorld)
            setOwner(serverWorld.method_14190(ownerUuid));
        int id = this.field_6011.method_12789(OWNER);
        if (id != -1) {
            return this.method_37908().method_8469(id);
        }
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the UUID is saved; the synced id is rebuilt by the next server-side owner lookup.
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
        }
    }
}
