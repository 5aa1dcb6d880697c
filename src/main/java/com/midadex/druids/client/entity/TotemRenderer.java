/*
 * Draws TotemEntity with AzureLib, using the model and texture handed to the constructor and
 * animations from TotemAnimationProvider. Each frame, a totem whose field_6012 is 2 or less is
 * drawn 4 units lower before the normal rendering runs. This keeps it hidden below ground while
 * the rise starts.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.TotemEntity;

import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.NotNull;

public class TotemRenderer extends AzEntityRenderer<TotemEntity> {

    /**
     * Resource paths in the soulwarden namespace; the constructor uses its own model and texture
     * arguments, not these.
     */
    public static final class_2960 MODEL = class_2960.method_60655("soulwarden","geo/ancestral_totem.geo.json");
    public static final class_2960 TEXTURE = class_2960.method_60655("soulwarden", "textures/mob/ancestral_totem.png");


    @Override
    public void method_3936(@NotNull TotemEntity entity, float entityYaw, float partialTick, @NotNull class_4587 poseStack, @NotNull class_4597 bufferSource, int packedLight) {

        // Keep the totem below ground for its first ticks while the rise animation starts
        if(entity.field_6012 <= 2){
            // Applied to the pose before super draws, so the whole model moves; with the <= 2 test
            // this covers field_6012 values 0, 1 and 2.
            poseStack.method_46416(0, -4f, 0);

        }
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Several settings are given twice, once as a constant and once as a function of the entity.
     * Each pair yields the same value (shadow 1, alpha 1, scale 1, render type from the same
     * texture), so the result matches whichever form the builder keeps. The three render entry
     * hooks return their context unchanged.
     */
    public TotemRenderer(class_5617.class_5618 context,  class_2960 model, class_2960 texture) {
        super(AzEntityRendererConfig.<TotemEntity>builder(model, texture)
                .setAnimatorProvider(TotemAnimationProvider::new)
                .setDeathMaxRotation(180f)
                .setShadowRadius(1f)
                .setShadowRadius(entity -> 1f)
                .setRenderType(class_1921.method_23580(texture))
                .setRenderType((entity) -> class_1921.method_23580(texture))
                .setPrerenderEntry((renderContext -> renderContext))
                .setRenderEntry((renderContext -> renderContext))
                .setPostRenderEntry((renderContext -> renderContext))
                .setAlpha((entity) -> 1f)
                .setAlpha(1f)
                .setScale(1f, 1f)
                .setScale(1f)
                .setScale((entity) -> 1f)
                .setScale((entity -> 1f), (entity -> 1f))
                .build(), context);
    }
}
