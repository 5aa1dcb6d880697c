// Stand-in for AzureLib's AzEntityRendererPipeline (plain): the mod only passes one to AzEntityModelRenderer.
package mod.azure.azurelib.common.render.entity;

public class AzEntityRendererPipeline {
}
