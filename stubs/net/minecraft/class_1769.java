// Stand-in for Minecraft 1.21: a dye item and its colour.
package net.minecraft;

public class class_1769 extends class_1792 {
	private final class_1767 color;

	public class_1769(String name, class_1767 color) {
		super(name);
		this.color = color;
	}

	public class_1767 method_7802() {
		return color;
	}
}
