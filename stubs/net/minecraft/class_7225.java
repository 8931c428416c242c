// Stand-in for Minecraft 1.21: registry wrappers; class_7874 looks registries up.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
