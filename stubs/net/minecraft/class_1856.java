// Stand-in for Minecraft 1.21: a recipe ingredient, the set of items that may fill its slot.
package net.minecraft;

import java.util.Set;

public record class_1856(Set<class_1792> items) {
	public boolean method_8103() {
		return items.isEmpty();
	}

	public boolean method_8093(class_1799 stack) {
		return items.contains(stack.method_7909());
	}
}
