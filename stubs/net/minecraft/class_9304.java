// Stand-in for Minecraft 1.21: enchantments with their levels, as a data component.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

public record class_9304(Object2IntMap<class_6880<class_1887>> levels) {
	public boolean method_57543() {
		return levels.isEmpty();
	}

	public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
		return levels.object2IntEntrySet();
	}

	@Override
	public String toString() {
		return levels.toString();
	}
}
