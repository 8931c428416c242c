// Stand-in for Minecraft 1.21: a registry, its entries in the order they were added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class class_2378<T> {
	public final List<class_6880.class_6883<T>> entries = new ArrayList<>();

	public Stream<class_6880.class_6883<T>> method_40270() {
		return entries.stream();
	}
}
