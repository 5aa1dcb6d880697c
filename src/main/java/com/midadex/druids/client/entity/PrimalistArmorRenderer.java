/*
 * AzureLib armor renderer configured only with a model and a texture. The constants hold a base
 * pair and a netherite pair, and DruidsClient picks between them by the armor piece's class.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.Druids;

import mod.azure.azurelib.common.render.armor.AzArmorRenderer;
import mod.azure.azurelib.common.render.armor.AzArmorRendererConfig;

import net.minecraft.class_2960;

public class PrimalistArmorRenderer extends AzArmorRenderer {
    public static final class_2960 MODEL = class_2960.method_60655(Druids.MODID, "geo/primalist.geo.json");
    public static final class_2960 MODEL_netherite = class_2960.method_60655(Druids.MODID, "geo/primalist_netherite.geo.json");

    public static final class_2960 TEXTURE = class_2960.method_60655(Druids.MODID, "textures/armor/primalist.png");
    public static final class_2960 TEXTURE_netherite = class_2960.method_60655(Druids.MODID, "textures/armor/primalist_netherite.png");

    /**
     * Takes the texture first and the model second, the reverse of the builder's argument order,
     * so callers must pass them as tex, model.
     */
    public PrimalistArmorRenderer(class_2960 tex, class_2960 model) {
        super(AzArmorRendererConfig
                .builder(model, tex)
                .build());

    }
}
