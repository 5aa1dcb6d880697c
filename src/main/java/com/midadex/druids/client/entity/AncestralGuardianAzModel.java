/*
 * Passes its pipeline and layer renderer straight to AzureLib's entity model renderer and adds
 * nothing else.
 */
package com.midadex.druids.client.entity;

import mod.azure.azurelib.common.render.AzLayerRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityModelRenderer;
import mod.azure.azurelib.common.render.entity.AzEntityRendererPipeline;

public class AncestralGuardianAzModel extends AzEntityModelRenderer {

    public AncestralGuardianAzModel(AzEntityRendererPipeline entityRendererPipeline, AzLayerRenderer layerRenderer) {
        super(entityRendererPipeline, layerRenderer);
    }
}
