// Stand-in for Minecraft's EntityRenderer (plain; the renderer is not rebuilt): draws nothing of its own.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);

    /**
     * Fixed light here, block 0 and sky 15; Minecraft reads the world.
     */
    protected int method_24087(T entity, class_2338 pos) {
        return 0;
    }

    protected int method_27950(T entity, class_2338 pos) {
        return 15;
    }
}
