// Stand-in for Minecraft's VertexConsumer (plain): the vertex calls the mod makes, and the one quad the stand-in renderers draw.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_1336(int red, int green, int blue, int alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_60796(int u, int v);

    class_4588 method_22921(int u, int v);

    class_4588 method_22914(float x, float y, float z);

    /** One white quad: each corner {x, y, u, v} moved by (dx, dy, dz), then by the pose; overlay and light packed as u | v << 16. */
    default void drawQuad(Matrix4f pose, float[][] corners, float dx, float dy, float dz, int alpha, int overlay, int light) {
        for (float[] c : corners) {
            Vector3f p = pose.transformPosition(new Vector3f(dx + c[0], dy + c[1], dz));
            method_22912(p.x, p.y, p.z).method_1336(255, 255, 255, alpha).method_22913(c[2], c[3])
                    .method_60796(overlay & 0xFFFF, overlay >>> 16).method_22921(light & 0xFFFF, light >>> 16).method_22914(0F, 0F, 1F);
        }
    }
}
