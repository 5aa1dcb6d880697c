// Stand-in for AzureLib's AzLayerRenderer (plain): the render layers of a model renderer; the mod only passes one along.
package mod.azure.azurelib.common.render;

public class AzLayerRenderer {
}
