// Stand-in for Minecraft 1.21: the key of a tag of registry entries.
package net.minecraft;

public record class_6862<T>(String name) {
}
