// Stand-in for Minecraft's ItemRenderer (plain): records each stack it renders with the pose it was given.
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
        rendered.add(new Rendered(stack, mode, new Matrix4f(matrices.peek()), light));
    }
}
