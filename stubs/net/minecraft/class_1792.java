// Stand-in for Minecraft 1.21: an item, with its durability and enchantability.
package net.minecraft;

/**
 * Named by string; Minecraft items have registry ids.
 */
public class class_1792 {
	public final String name;
	public final int maxDamage;
	public final int enchantability;

	public class_1792(String name, int maxDamage, int enchantability) {
		this.name = name;
		this.maxDamage = maxDamage;
		this.enchantability = enchantability;
	}

	public class_1792(String name) {
		this(name, 0, 0);
	}

	public int method_7837() {
		return enchantability;
	}

	@Override
	public String toString() {
		return name;
	}
}
