/*
 * AzureLib renderer for the ancestral guardian, driven by a config that bundles model, texture,
 * animator provider and render settings. DruidsClient calls the public constructor with this
 * class's MODEL and TEXTURE constants.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.Druids;
import com.midadex.druids.entity.AncestralGuardianEntity;

import mod.azure.azurelib.common.render.entity.AzEntityRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class AncestralGuardianAzRenderer extends AzEntityRenderer<AncestralGuardianEntity> {
    /**
     * Takes a fully built config, for callers that assemble their own instead of using the
     * defaults below.
     */
    protected AncestralGuardianAzRenderer(AzEntityRendererConfig config, class_5617.class_5618 context) {
        super(config, context);
    }
    /**
     * Both resources sit in the soulwarden namespace: the model under geo and the texture under
     * textures/mob.
     */
    public static final class_2960 MODEL = class_2960.method_60655(Druids.MODID, "geo/ancestral_guardian.geo.json");

    public static final class_2960 TEXTURE = class_2960.method_60655("soulwarden", "textures/mob/ancestral_guardian.png");

    public AncestralGuardianAzRenderer(class_5617.class_5618 context, class_2960 model, class_2960 texture) {
        // Shadow radius, render type, alpha and scale are each set both as a constant and as a
        // per-entity function, and both forms give the same value: shadow 1, alpha 1, scale 1, and
        // method_23580 on the texture. So whichever call takes effect, the output is unchanged.
        // The pre-render, render and post-render entries return their context unchanged, and the
        // maximum death rotation is 180.
        super(
                AzEntityRendererConfig
                        .<AncestralGuardianEntity>builder(model, texture)
                        .setAnimatorProvider(AncestralGuardianAnimationProvider::new)
                        .setDeathMaxRotation(180f)
                        .setShadowRadius(1f)
                        .setShadowRadius((entity) -> 1f)
                        .setRenderType(class_1921.method_23580(texture))
                        .setRenderType((entity) -> class_1921.method_23580(texture))
                        .setPrerenderEntry((pipelineContext) -> (pipelineContext))
                        .setRenderEntry((pipelineContext) -> (pipelineContext))
                        .setPostRenderEntry((pipelineContext) -> (pipelineContext))
                        .setAlpha((entity) -> 1f)
                        .setAlpha(1f)
                        .setScale(1f, 1f)
                        .setScale(1f)
                        .setScale((entity) ->1f)
                        .setScale((entity) -> 1f,(entity) -> 1f)
                        .build(),
                context);
    }

}
