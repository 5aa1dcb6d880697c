// Stand-in for Minecraft's MobEntityRenderer (plain): draws its model as one white quad through the buffer of its render layer.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_572<T>> extends class_897<T> {
    protected final M model;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Ignores the light argument and packs light from method_24087 and method_27950 itself; in
        // Minecraft the dispatcher does this before calling render.
        class_2338 pos = new class_2338((int) Math.floor(entity.method_23317()), (int) Math.floor(entity.method_23318()), (int) Math.floor(entity.method_23321()));
        int blockLight = method_24087(entity, pos);
        int skyLight = method_27950(entity, pos);
        class_4588 buffer = vertexConsumers.getBuffer(method_24302(entity, true, false, false));
        float[][] corners = {{-0.5F, 0F, 0F, 1F}, {0.5F, 0F, 1F, 1F}, {0.5F, 2F, 1F, 0F}, {-0.5F, 2F, 0F, 0F}};
        buffer.drawQuad(matrices.peek(), corners, 0F, 0F, 0F, 255, class_4608.field_21444, blockLight << 4 | skyLight << 20);
    }

    protected class_1921 method_24302(T entity, boolean showBody, boolean translucent, boolean showOutline) {
        return class_1921.method_23580(method_3931(entity));
    }
}
