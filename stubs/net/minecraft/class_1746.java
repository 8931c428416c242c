// Stand-in for Minecraft 1.21: a banner item.
package net.minecraft;

public class class_1746 extends class_1792 {
	public class_1746(String name) {
		super(name);
	}
}
