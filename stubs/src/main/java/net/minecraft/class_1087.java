// Stand-in for Minecraft's BakedModel (plain): the model of one item.
package net.minecraft;

public record class_1087(class_1792 item) {
}
