// Stand-in for AzureLib's AzRendererPipelineContext (plain): what one render call works on.
package mod.azure.azurelib.common.render;

import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record AzRendererPipelineContext<T>(T animatable, class_4587 poseStack, class_4597 multiBufferSource, int packedLight,
                                           float partialTick) {
}
