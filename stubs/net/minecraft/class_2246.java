// Stand-in for Minecraft 1.21: the game's blocks that the mod names, the workstations.
package net.minecraft;

public class class_2246 {
	/**
	 * These blocks are records that are equal by name alone, whereas Minecraft's blocks are
	 * separate instances compared by identity.
	 */
	public static final class_2248 field_9980 = new class_2248("crafting_table");
	public static final class_2248 field_10181 = new class_2248("furnace");
	public static final class_2248 field_16333 = new class_2248("blast_furnace");
	public static final class_2248 field_16334 = new class_2248("smoker");
	public static final class_2248 field_16335 = new class_2248("stonecutter");
	public static final class_2248 field_16329 = new class_2248("smithing_table");
	public static final class_2248 field_10333 = new class_2248("brewing_stand");
	public static final class_2248 field_10083 = new class_2248("loom");
	public static final class_2248 field_10485 = new class_2248("enchanting_table");
	public static final class_2248 field_10535 = new class_2248("anvil");
	public static final class_2248 field_10105 = new class_2248("chipped_anvil");
	public static final class_2248 field_10414 = new class_2248("damaged_anvil");
	public static final class_2248 field_16337 = new class_2248("grindstone");
	public static final class_2248 field_16336 = new class_2248("cartography_table");
}
