// Stand-in for Minecraft 1.21: a world, with its placed blocks, recipes and registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	private static final class_2680 AIR = new class_2680(new class_2248("air"));

	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final class_1863 recipeManager = new class_1863();
	private final class_5455 registries = new class_5455();

	public class_1863 method_8433() {
		return recipeManager;
	}

	public class_5455 method_30349() {
		return registries;
	}

	public class_2680 method_8320(class_2338 pos) {
		// Positions outside the height limits give plain air here, unlike Minecraft's void air.
		return blocks.getOrDefault(pos, AIR);
	}
}
