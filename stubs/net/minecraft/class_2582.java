// Stand-in for Minecraft 1.21: a banner pattern.
package net.minecraft;

public record class_2582(String name) {
	@Override
	public String toString() {
		return name;
	}
}
