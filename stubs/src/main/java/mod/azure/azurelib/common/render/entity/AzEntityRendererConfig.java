// Stand-in for AzureLib's AzEntityRendererConfig (plain): model, texture, animator and per-entity render settings.
package mod.azure.azurelib.common.render.entity;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import mod.azure.azurelib.common.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.common.render.AzRendererPipelineContext;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

public class AzEntityRendererConfig<T extends class_1297> {
    private final class_2960 model, texture;
    private Supplier<? extends AzEntityAnimator<T>> animatorProvider;
    private float deathMaxRotation = 90F, shadowRadius, alpha = 1F, scaleWidth = 1F, scaleHeight = 1F;
    private class_1921 renderType;
    private Function<T, Float> shadowRadiusFn, alphaFn, scaleWidthFn, scaleHeightFn;
    private Function<T, class_1921> renderTypeFn;
    private UnaryOperator<AzRendererPipelineContext<T>> prerenderEntry = UnaryOperator.identity(),
            renderEntry = UnaryOperator.identity(), postRenderEntry = UnaryOperator.identity();

    private AzEntityRendererConfig(class_2960 model, class_2960 texture) {
        this.model = model;
        this.texture = texture;
    }

    public static <T extends class_1297> Builder<T> builder(class_2960 model, class_2960 texture) {
        return new Builder<>(new AzEntityRendererConfig<>(model, texture));
    }

    public class_2960 modelLocation() {
        return model;
    }

    public class_2960 textureLocation() {
        return texture;
    }

    public Supplier<? extends AzEntityAnimator<T>> animatorProvider() {
        return animatorProvider;
    }

    public float deathMaxRotation() {
        return deathMaxRotation;
    }

    // Each per-entity value: the function form when one was set, else the constant.
    public float shadowRadius(T entity) {
        return shadowRadiusFn != null ? shadowRadiusFn.apply(entity) : shadowRadius;
    }

    public class_1921 renderType(T entity) {
        if (renderTypeFn != null) return renderTypeFn.apply(entity);
        return renderType != null ? renderType : class_1921.method_23580(texture);
    }

    public float alpha(T entity) {
        return alphaFn != null ? alphaFn.apply(entity) : alpha;
    }

    public float scaleWidth(T entity) {
        return scaleWidthFn != null ? scaleWidthFn.apply(entity) : scaleWidth;
    }

    public float scaleHeight(T entity) {
        return scaleHeightFn != null ? scaleHeightFn.apply(entity) : scaleHeight;
    }

    public AzRendererPipelineContext<T> prerender(AzRendererPipelineContext<T> context) {
        return prerenderEntry.apply(context);
    }

    public AzRendererPipelineContext<T> render(AzRendererPipelineContext<T> context) {
        return renderEntry.apply(context);
    }

    public AzRendererPipelineContext<T> postRender(AzRendererPipelineContext<T> context) {
        return postRenderEntry.apply(context);
    }

    public static class Builder<T extends class_1297> {
        private final AzEntityRendererConfig<T> c;

        private Builder(AzEntityRendererConfig<T> config) {
            this.c = config;
        }

        public Builder<T> setAnimatorProvider(Supplier<? extends AzEntityAnimator<T>> provider) {
            c.animatorProvider = provider;
            return this;
        }

        public Builder<T> setDeathMaxRotation(float degrees) {
            c.deathMaxRotation = degrees;
            return this;
        }

        public Builder<T> setShadowRadius(float radius) {
            c.shadowRadius = radius;
            return this;
        }

        public Builder<T> setShadowRadius(Function<T, Float> radius) {
            c.shadowRadiusFn = radius;
            return this;
        }

        public Builder<T> setRenderType(class_1921 renderType) {
            c.renderType = renderType;
            return this;
        }

        public Builder<T> setRenderType(Function<T, class_1921> renderType) {
            c.renderTypeFn = renderType;
            return this;
        }

        public Builder<T> setPrerenderEntry(UnaryOperator<AzRendererPipelineContext<T>> entry) {
            c.prerenderEntry = entry;
            return this;
        }

        public Builder<T> setRenderEntry(UnaryOperator<AzRendererPipelineContext<T>> entry) {
            c.renderEntry = entry;
            return this;
        }

        public Builder<T> setPostRenderEntry(UnaryOperator<AzRendererPipelineContext<T>> entry) {
            c.postRenderEntry = entry;
            return this;
        }

        public Builder<T> setAlpha(float alpha) {
            c.alpha = alpha;
            return this;
        }

        public Builder<T> setAlpha(Function<T, Float> alpha) {
            c.alphaFn = alpha;
            return this;
        }

        public Builder<T> setScale(float scale) {
            return setScale(scale, scale);
        }

        public Builder<T> setScale(float width, float height) {
            c.scaleWidth = width;
            c.scaleHeight = height;
            return this;
        }

        public Builder<T> setScale(Function<T, Float> scale) {
            return setScale(scale, scale);
        }

        public Builder<T> setScale(Function<T, Float> width, Function<T, Float> height) {
            c.scaleWidthFn = width;
            c.scaleHeightFn = height;
            return this;
        }

        public AzEntityRendererConfig<T> build() {
            return c;
        }
    }
}
