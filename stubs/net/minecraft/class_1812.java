// Stand-in for Minecraft 1.21: a potion item.
package net.minecraft;

public class class_1812 extends class_1792 {
	public class_1812(String name) {
		super(name);
	}
}
