// Stand-in for Minecraft 1.21: a block.
package net.minecraft;

public record class_2248(String name) {
}
