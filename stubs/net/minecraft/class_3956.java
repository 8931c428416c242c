// Stand-in for Minecraft 1.21: a recipe type.
package net.minecraft;

public record class_3956<T>(String name) {
	/**
	 * Equal by name here, while Minecraft's recipe types compare by identity.
	 */
	public static final class_3956<?> field_17545 = new class_3956<>("crafting");
	public static final class_3956<?> field_17546 = new class_3956<>("smelting");
	public static final class_3956<?> field_17547 = new class_3956<>("blasting");
	public static final class_3956<?> field_17548 = new class_3956<>("smoking");
	public static final class_3956<?> field_17641 = new class_3956<>("stonecutting");
	public static final class_3956<?> field_25388 = new class_3956<>("smithing");
}
