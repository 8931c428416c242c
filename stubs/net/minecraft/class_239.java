// Stand-in for Minecraft 1.21: what the crosshair is on.
package net.minecraft;

public abstract class class_239 {
}
