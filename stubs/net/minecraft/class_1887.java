// Stand-in for Minecraft 1.21: an enchantment.
package net.minecraft;

public record class_1887(String name) {
	@Override
	public String toString() {
		return name;
	}
}
