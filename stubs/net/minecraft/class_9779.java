// Stand-in for Minecraft 1.21: the frame's tick counter.
package net.minecraft;

public class class_9779 {
}
