// Stand-in for Minecraft 1.21: the holder of a loaded recipe.
package net.minecraft;

public record class_8786<T extends class_1860<?>>(T comp_1933) {
}
