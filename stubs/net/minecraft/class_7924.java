// Stand-in for Minecraft 1.21: the registry keys that the mod names.
package net.minecraft;

public class class_7924 {
	public static final class_5321<class_2378<class_2582>> field_41252 = new class_5321<>("banner_pattern");
}
