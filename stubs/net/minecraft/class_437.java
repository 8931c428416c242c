// Stand-in for Minecraft 1.21: an open screen (a GUI).
package net.minecraft;

public class class_437 {
}
