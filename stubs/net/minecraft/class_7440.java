// Stand-in for Minecraft 1.21: the banner pattern tags that the mod names.
package net.minecraft;

public class class_7440 {
	public static final class_6862<class_2582> field_39097 = new class_6862<>("no_item_required");
}
