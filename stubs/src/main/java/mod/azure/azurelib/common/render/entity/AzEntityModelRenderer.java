// Stand-in for AzureLib's AzEntityModelRenderer (plain): holds the pipeline and layer renderer it is given.
package mod.azure.azurelib.common.render.entity;

import mod.azure.azurelib.common.render.AzLayerRenderer;

public class AzEntityModelRenderer {
    protected final AzEntityRendererPipeline entityRendererPipeline;
    protected final AzLayerRenderer layerRenderer;

    public AzEntityModelRenderer(AzEntityRendererPipeline entityRendererPipeline, AzLayerRenderer layerRenderer) {
        this.entityRendererPipeline = entityRendererPipeline;
        this.layerRenderer = layerRenderer;
    }
}
