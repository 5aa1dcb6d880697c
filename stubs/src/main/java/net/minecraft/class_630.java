// Stand-in for Minecraft's ModelPart (plain): the baked part of one model layer.
package net.minecraft;

public record class_630(class_5601 layer) {
}
