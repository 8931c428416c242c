// Stand-in for Minecraft 1.21: a registry entry; class_6883 is the reference, a value and its tags.
package net.minecraft;

import java.util.Set;

public interface class_6880<T> {
	boolean method_40220(class_6862<T> tag);

	record class_6883<T>(T value, Set<class_6862<T>> tags) implements class_6880<T> {
		@Override
		public boolean method_40220(class_6862<T> tag) {
			return tags.contains(tag);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}
}
