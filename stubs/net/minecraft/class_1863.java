// Stand-in for Minecraft 1.21: the recipe manager, holding a world's recipes in the order they were added.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_1863 {
	public final List<class_8786<?>> recipes = new ArrayList<>();

	public Collection<class_8786<?>> method_8126() {
		return recipes;
	}
}
