// Stand-in for Minecraft's TrackedData (plain): the key of one tracked value.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
