// Stand-in for AzureLib's AzEntityRenderer (plain): opens its geo model and texture when built and draws one quad per bone.
package mod.azure.azurelib.common.render.entity;

import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.common.render.AzGeoModel;
import mod.azure.azurelib.common.render.AzRendererPipelineContext;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import org.joml.Matrix4f;

public class AzEntityRenderer<T extends class_1297> extends net.minecraft.class_897<T> {
    private static final float[][] CORNERS = {{-0.5F, 0F, 0F, 1F}, {0.5F, 0F, 1F, 1F}, {0.5F, 1F, 1F, 0F}, {-0.5F, 1F, 0F, 0F}};
    private final AzEntityRendererConfig<T> config;
    private final AzGeoModel geoModel;
    private final AzEntityAnimator<T> animator;

    public AzEntityRenderer(AzEntityRendererConfig<T> config, class_5617.class_5618 context) {
        super(context);
        this.config = config;
        this.geoModel = AzGeoModel.load(config.modelLocation());
        AzGeoModel.require(config.textureLocation());
        this.animator = config.animatorProvider() == null ? null : config.animatorProvider().get();
        if (animator != null) animator.getAnimationControllerContainer();
    }

    @Override
    public class_2960 method_3931(T entity) {
        return config.textureLocation();
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 buffers, int light) {
        AzRendererPipelineContext<T> ctx = new AzRendererPipelineContext<>(entity, matrices, buffers, light, tickDelta);
        ctx = config.render(config.prerender(ctx));
        if (animator != null) AzGeoModel.require(animator.getAnimationLocation(entity));
        T e = ctx.animatable();
        class_4588 buffer = ctx.multiBufferSource().getBuffer(config.renderType(e));
        int alpha = (int) (255 * config.alpha(e));
        int packed = ctx.packedLight();
        ctx.poseStack().method_22903();
        ctx.poseStack().method_22905(config.scaleWidth(e), config.scaleHeight(e), config.scaleWidth(e));
        Matrix4f pose = ctx.poseStack().peek();
        // This stub draws one flat quad at each bone's pivot (model pixels divided by 16) and only
        // checks that the animation file exists, unlike AzureLib, which draws each bone's cubes
        // and plays the animations.
        for (AzGeoModel.Bone bone : geoModel.bones()) {
            buffer.drawQuad(pose, CORNERS, bone.pivotX() / 16F, bone.pivotY() / 16F, bone.pivotZ() / 16F, alpha, class_4608.field_21444, packed);
        }
        ctx.poseStack().method_22909();
        config.postRender(ctx);
    }

    public AzEntityRendererConfig<T> getConfig() {
        return config;
    }

    public AzEntityAnimator<T> getAnimator() {
        return animator;
    }

    public AzGeoModel getGeoModel() {
        return geoModel;
    }
}
