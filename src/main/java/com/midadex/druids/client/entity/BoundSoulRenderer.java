/*
 * Renders bound souls as a humanoid model, picking one of three vanilla zombie textures by the
 * entity's variant. It makes the whole body translucent by wrapping the vertex consumer provider,
 * so the alpha of every colored vertex is scaled by 0.55. The render type and the constant 10 and
 * 15 overrides match the guardian renderer.
 */
package com.midadex.druids.client.entity;

import com.midadex.druids.entity.BoundSoulEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class BoundSoulRenderer extends class_927<BoundSoulEntity, class_572<BoundSoulEntity>> {

    /**
     * Ids in the vanilla namespace via method_60656; the array order decides which variant maps to
     * which texture.
     */
    private static final class_2960[] ZOMBIE_TEXTURES = {
            class_2960.method_60656("textures/entity/zombie/zombie.png"),
            class_2960.method_60656("textures/entity/zombie/husk.png"),
            class_2960.method_60656("textures/entity/zombie/drowned.png")
    };

    public BoundSoulRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.5f);
    }

    /**
     * The wrapper is a lambda over the provider interface that wraps whichever buffer the parent
     * asks for, so every layer the parent draws gets the same alpha scaling.
     */
    @Override
    public void method_4054(BoundSoulEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Apply translucency to the vertex consumer provider
        class_4597 wrapped = layer -> new AlphaModifyingVertexConsumer(vertexConsumers.getBuffer(layer), 0.55f);
        super.method_4054(entity, yaw, tickDelta, matrices, wrapped, light);
    }

    @Override
    protected class_1921 method_24302(BoundSoulEntity entity, boolean showBody, boolean translucent, boolean showOutline) {
        return class_1921.method_42600(method_3931(entity));
    }

    @Override
    protected int method_24087(BoundSoulEntity entity, class_2338 pos) {
        return 10; // Slightly dim
    }

    @Override
    protected int method_27950(BoundSoulEntity entity, class_2338 pos) {
        return 15;
    }

    @Override
    public class_2960 method_3931(BoundSoulEntity entity) {
        int variant = entity.getTextureVariant();
        // The modulo keeps any non-negative variant inside the three entries; for example, variant
        // 4 gives 4 % 3 = 1, the husk texture.
        return ZOMBIE_TEXTURES[variant % ZOMBIE_TEXTURES.length];
    }

    // Wrapper that scales the alpha of every vertex passed through it
    private record AlphaModifyingVertexConsumer(class_4588 inner, float alpha) implements class_4588 {
        @Override
        public class_4588 method_22912(float x, float y, float z) {
            inner.method_22912(x, y, z);
            return this;
        }

        @Override
        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            // The cast truncates the scaled alpha; for example, alpha 255 gives 255 × 0.55 =
            // 140.25, which is sent as 140.
            inner.method_1336(red, green, blue, (int)(alpha * this.alpha));
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            inner.method_22913(u, v);
            return this;
        }

        @Override
        public class_4588 method_60796(int u, int v) {
            inner.method_60796(u, v);
            return this;
        }

        @Override
        public class_4588 method_22921(int u, int v) {
            inner.method_22921(u, v);
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            inner.method_22914(x, y, z);
            return this;
        }
    }
}
