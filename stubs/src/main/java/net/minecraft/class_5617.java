// Stand-in for Minecraft's EntityRendererFactory (plain) and its Context.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    class class_5618 {
        private final class_918 itemRenderer = new class_918();

        public class_630 method_32167(class_5601 layer) {
            // Only names the layer; Minecraft bakes its model here.
            return new class_630(layer);
        }

        public class_918 method_32168() {
            return itemRenderer;
        }
    }
}
