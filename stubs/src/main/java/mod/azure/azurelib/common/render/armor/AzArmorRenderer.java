// Stand-in for AzureLib's AzArmorRenderer (plain): opens its geo model and texture when built.
package mod.azure.azurelib.common.render.armor;

import mod.azure.azurelib.common.render.AzGeoModel;

public class AzArmorRenderer {
    private final AzArmorRendererConfig config;
    private final AzGeoModel geoModel;

    public AzArmorRenderer(AzArmorRendererConfig config) {
        this.config = config;
        this.geoModel = AzGeoModel.load(config.modelLocation());
        AzGeoModel.require(config.textureLocation());
    }

    public AzArmorRendererConfig getConfig() {
        return config;
    }

    public AzGeoModel getGeoModel() {
        return geoModel;
    }
}
