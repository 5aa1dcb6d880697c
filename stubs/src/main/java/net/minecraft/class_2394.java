// Stand-in for Minecraft's ParticleEffect (plain): a particle type id.
package net.minecraft;

public record class_2394(class_2960 id) {
}
