// Stand-in for Minecraft 1.21: a stack of items, with its damage, enchantments and data components.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Damage and enchantments are plain fields here, kept apart from the component map; Minecraft
 * stores both as components.
 */
public class class_1799 {
	public final class_1792 item;
	public final int count;
	public int damage;
	public final Object2IntMap<class_6880<class_1887>> enchantments = new Object2IntLinkedOpenHashMap<>();
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	/**
	 * @param item null, or a count of 0 or less, makes the empty stack
	 */
	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return count;
	}

	public boolean method_7963() {
		return item != null && item.maxDamage > 0;
	}

	public int method_7919() {
		return damage;
	}

	public boolean method_7942() {
		return !enchantments.isEmpty();
	}

	public void method_7978(class_6880<class_1887> enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public class_1799 method_7972() {
		return method_46651(count);
	}

	public class_1799 method_46651(int count) {
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.enchantments.putAll(enchantments);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> key) {
		return (T) components.get(key);
	}

	public <T> T method_57825(class_9331<T> key, T fallback) {
		T value = method_57824(key);
		return value != null ? value : fallback;
	}

	public <T> void method_57379(class_9331<T> key, T value) {
		components.put(key, value);
	}

	public static int method_57355(class_1799 stack) {
		// Count is hashed too; Minecraft's version hashes only item and components.
		return Objects.hash(stack.item, stack.count, stack.damage, stack.enchantments, stack.components);
	}

	/**
	 * Written as the example host reads stacks: name*count@damage+enchantment=level, then each
	 * component as key=value.
	 */
	@Override
	public String toString() {
		// Minecraft writes count then item instead.
		StringBuilder text = new StringBuilder(item + "*" + count);
		if (damage > 0) {
			text.append('@').append(damage);
		}
		enchantments.forEach((enchantment, level) -> text.append('+').append(enchantment).append('=').append(level));
		components.forEach((key, value) -> text.append(' ').append(key.name()).append('=').append(value));
		return text.toString();
	}
}
