// Stand-in for Minecraft 1.21: a recipe that reads an input of type T.
package net.minecraft;

import java.util.List;

public interface class_1860<T> {
	class_1799 method_8110(class_7225.class_7874 registries);

	List<class_1856> method_8117();

	class_3956<?> method_17716();
}
