// Stand-in for Minecraft 1.21: the data component keys that the mod reads.
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_9304> field_49643 = new class_9331<>("stored_enchantments");
	public static final class_9331<class_9307> field_49619 = new class_9331<>("banner_patterns");
}
