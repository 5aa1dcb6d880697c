/*
 * Draws a soul fragment as the soul fragment item, lifted, bobbing, spinning and scaled down, then
 * calls the parent render. The matrix push and pop bracket the transforms so they do not carry
 * into the parent call.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.SoulFragmentEntity;
import com.midadex.druids.items.ItemsInit;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class SoulFragmentRenderer extends class_897<SoulFragmentEntity> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("soulwarden", "textures/entity/soul_fragment.png");
    private final class_918 itemRenderer;

    public SoulFragmentRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemRenderer = context.method_32168();
    }

    @Override
    public void method_3936(
            SoulFragmentEntity entity,
            float yaw,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light
    ) {
        matrices.method_22903();

        // 🌀 Floating motion
        float age = entity.field_6012 + tickDelta;
        float bob = class_3532.method_15374(age * 0.1f) * 0.1f;
        matrices.method_22904(0.0, 0.25d + bob, 0.0);

        // 🔄 Slow spin
        float rotation = age * 2.0f;
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));

        // ✨ Scale down
        matrices.method_22905(0.65f, 0.65f, 0.65f);

        class_1799 stack = new class_1799(ItemsInit.SOUL_FRAGMENT_ITEM);
        // A new stack and model lookup happen every frame, passing the entity's world and its
        // method_5628 value.
        class_1087 model = this.itemRenderer.method_4019(stack, entity.method_37908(), null, entity.method_5628());
        // The item is drawn with the fixed value 15728880 rather than the light argument, so the
        // item's lighting does not follow the light value passed to this render call.
        itemRenderer.method_23179(
                stack,
                class_811.field_4318,
                false,
                matrices,
                vertexConsumers,
                15728880,
                class_4608.field_21444,
                model
        );

        // Popping before the parent call means the parent renders without the bob, spin or scale.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(SoulFragmentEntity entity) {
        return TEXTURE;
    }
}
