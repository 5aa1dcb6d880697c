// Stand-in for Minecraft's BipedEntityModel (plain): holds its model part.
package net.minecraft;

public class class_572<T extends class_1309> {
    private final class_630 root;

    public class_572(class_630 root) {
        this.root = root;
    }
}
