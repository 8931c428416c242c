// Stand-in for Minecraft 1.21: the key of a data component of type T.
package net.minecraft;

public record class_9331<T>(String name) {
}
