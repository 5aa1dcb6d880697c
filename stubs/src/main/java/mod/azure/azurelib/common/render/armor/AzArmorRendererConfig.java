// Stand-in for AzureLib's AzArmorRendererConfig (plain): an armor model and texture.
package mod.azure.azurelib.common.render.armor;

import net.minecraft.class_2960;

public record AzArmorRendererConfig(class_2960 modelLocation, class_2960 textureLocation) {
    public static Builder builder(class_2960 model, class_2960 texture) {
        return new Builder(model, texture);
    }

    public record Builder(class_2960 model, class_2960 texture) {
        public AzArmorRendererConfig build() {
            return new AzArmorRendererConfig(model, texture);
        }
    }
}
