// Stand-in for Minecraft's TypeFilter (plain): narrows a base type to a subtype, or null.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T downcast(B object);
}
