// Stand-in for Minecraft's ItemRenderer (plain): draws each stack as one quad in its item texture's layer, and records it with the pose it was given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_918 {
    public record Rendered(class_1799 stack, class_811 mode, Matrix4f pose, int light) {
    }

    public final List<Rendered> rendered = new ArrayList<>();

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        return new class_1087(stack.getItem());
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        // Ignores model and leftHanded, and the quad comes only from the stack's item id, while
        // Minecraft draws the given model's quads.
        rendered.add(new Rendered(stack, mode, new Matrix4f(matrices.peek()), light));
        class_2960 id = class_7923.field_41178.getId(stack.getItem());
        class_2960 texture = class_2960.method_60655(id.getNamespace(), "textures/item/" + id.getPath() + ".png");
        class_4588 buffer = vertexConsumers.getBuffer(new class_1921("item_entity_translucent_cull", texture));
        buffer.drawQuad(matrices.peek(), new float[][] {{-0.5F, -0.5F, 0F, 1F}, {0.5F, -0.5F, 1F, 1F}, {0.5F, 0.5F, 1F, 0F}, {-0.5F, 0.5F, 0F, 0F}},
                0F, 0F, 0F, 255, overlay, light);
    }
}
