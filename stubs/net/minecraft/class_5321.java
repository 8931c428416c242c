// Stand-in for Minecraft 1.21: the key of a registry or of a registry's entry.
package net.minecraft;

public record class_5321<T>(String name) {
}
