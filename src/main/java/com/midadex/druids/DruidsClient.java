/*
 * Client startup: binds a renderer to each of the four entity types held in Druids' static fields
 * and attaches AzureLib armor renderers to Primalist armor pieces. It depends on those fields
 * having been set by Druids.onInitialize.
 */
package com.midadex.druids;

import com.midadex.druids.client.entity.AncestralGuardianAzRenderer;
import com.midadex.druids.client.entity.BoundSoulRenderer;
import com.midadex.druids.client.entity.PrimalistArmorRenderer;
import com.midadex.druids.client.entity.SoulFragmentRenderer;
import com.midadex.druids.client.entity.TotemRenderer;
import com.midadex.druids.items.Armors.Armors;
import com.midadex.druids.items.Armors.NetheritePrimalistArmor;
import com.midadex.druids.items.Armors.PrimalistArmor;

import mod.azure.azurelib.common.render.armor.AzArmorRendererRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class DruidsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Druids.SOUL_FRAGMENT,
                SoulFragmentRenderer::new);
        EntityRendererRegistry.register(Druids.BOUND_SOUL,
                BoundSoulRenderer::new);
        // The guardian and totem renderers need a context, model and texture, so lambdas pass each
        // class's own MODEL and TEXTURE; the other two renderers take only the context and use
        // constructor references.
        EntityRendererRegistry.register(Druids.ANCESTRAL_GUARDIAN,
                (ctx) -> new AncestralGuardianAzRenderer(ctx,AncestralGuardianAzRenderer.MODEL,AncestralGuardianAzRenderer.TEXTURE)
                );
        EntityRendererRegistry.register(Druids.TOTEM,
                (ctx) -> new TotemRenderer(ctx, TotemRenderer.MODEL, TotemRenderer.TEXTURE));

        // Walks every piece of every armor set in Armors.entries; plain Primalist pieces get the
        // base texture and model, and netherite Primalist pieces get the netherite pair. Each
        // registration passes a supplier, so a renderer object is only built when AzureLib calls
        // it.
        for (var entry : Armors.entries){
            for (var piece : entry.armorSet().pieces()){
                if (piece instanceof PrimalistArmor armor){
                    AzArmorRendererRegistry.register(armor, () -> new PrimalistArmorRenderer(PrimalistArmorRenderer.TEXTURE, PrimalistArmorRenderer.MODEL));
                }
                if (piece instanceof NetheritePrimalistArmor armor){
                    AzArmorRendererRegistry.register(armor, () -> new PrimalistArmorRenderer(PrimalistArmorRenderer.TEXTURE_netherite, PrimalistArmorRenderer.MODEL_netherite));
                }
            }
        }
    }

}
