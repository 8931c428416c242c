// Example host: plays Fabric Loader and Minecraft 1.21 for one frame, from the command line.
package example;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

/**
 * Starts the mod as Fabric Loader does, builds a small world with the targeted block before the
 * camera and the given stacks in the inventory, fires one HUD frame, prints what was drawn and
 * writes the frame to hud.png.
 */
public final class ExampleHost {
	public static final class_2338 POS = new class_2338(0, 64, 0);

	private static final Pattern STACK = Pattern.compile("([a-z_]+)(?:\\*(\\d+))?(?:@(\\d+))?((?:\\+[a-z_]+=\\d+)*)");
	private static final Map<String, class_2248> BLOCKS = new HashMap<>();
	private static final Map<String, class_1792> ITEMS = new HashMap<>();
	private static final Map<String, class_6880<class_1887>> ENCHANTMENTS = new HashMap<>();
	private static final List<class_8786<?>> RECIPES = new ArrayList<>();
	private static final class_2378<class_2582> PATTERNS = new class_2378<>();

	static {
		try {
			for (Field field : class_2246.class.getFields()) {
				class_2248 block = (class_2248) field.get(null);
				BLOCKS.put(block.name(), block);
			}
			for (Field field : class_1802.class.getFields()) {
				item((class_1792) field.get(null));
			}
		} catch (IllegalAccessException e) {
			throw new ExceptionInInitializerError(e);
		}
		BLOCKS.put("stone", new class_2248("stone"));

		class_1792 log = item(new class_1792("oak_log"));
		class_1792 planks = item(new class_1792("oak_planks"));
		class_1792 stick = item(new class_1792("stick"));
		class_1792 bamboo = item(new class_1792("bamboo"));
		class_1792 ore = item(new class_1792("iron_ore"));
		class_1792 beef = item(new class_1792("beef"));
		class_1792 stone = item(new class_1792("stone"));
		class_1792 template = item(new class_1792("netherite_upgrade_smithing_template"));
		class_1792 netherite = item(new class_1792("netherite_ingot"));
		class_1792 diamondSword = item(new class_1792("diamond_sword", 1561, 10));
		item(new class_1792("iron_pickaxe", 250, 14));
		item(new class_1792("iron_chestplate", 240, 9));
		item(new class_1746("white_banner"));
		item(new class_1769("red_dye", class_1767.RED));
		item(new class_1769("blue_dye", class_1767.BLUE));
		class_6862<class_2582> creeper = new class_6862<>("pattern_item/creeper");
		item(new class_1745("creeper_banner_pattern", creeper));
		item(new class_1812("potion"));

		recipe(class_3956.field_17545, stack("oak_planks", 4), log);
		recipe(class_3956.field_17545, stack("crafting_table", 1), planks, planks, planks, planks);
		recipe(class_3956.field_17545, stack(new class_1792("wooden_sword", 59, 15), 1), planks, planks, stick);
		recipe(class_3956.field_17545, stack("stick", 4), planks, planks);
		recipe(class_3956.field_17545, stack("stick", 1), bamboo, bamboo);
		for (class_3956<?> type : List.of(class_3956.field_17546, class_3956.field_17547)) {
			recipe(type, stack("iron_ingot", 1), ore);
		}
		for (class_3956<?> type : List.of(class_3956.field_17546, class_3956.field_17548)) {
			recipe(type, stack("cooked_beef", 1), beef);
		}
		recipe(class_3956.field_17546, stack("charcoal", 1), log);
		recipe(class_3956.field_17641, stack("stone_bricks", 1), stone);
		recipe(class_3956.field_17641, stack("stone_slab", 2), stone);
		RECIPES.add(new class_8786<>(new Smithing(Set.of(template), Set.of(diamondSword), Set.of(netherite),
				stack(new class_1792("netherite_sword", 2031, 15), 1))));

		pattern("stripe_bottom", class_7440.field_39097);
		pattern("creeper", creeper);
		pattern("cross", class_7440.field_39097);
		pattern("flower", new class_6862<>("pattern_item/flower"));

		for (String name : List.of("sharpness", "unbreaking", "efficiency", "mending")) {
			ENCHANTMENTS.put(name, new class_6880.class_6883<>(new class_1887(name), Set.of()));
		}
	}

	/**
	 * A crafting, cooking or stonecutting recipe: one ingredient for each item it takes.
	 */
	public record Recipe(class_3956<?> type, class_1799 result, List<class_1856> ingredients) implements class_1860<class_1799> {
		@Override
		public class_1799 method_8110(class_7225.class_7874 registries) {
			return result.method_7972();
		}

		@Override
		public List<class_1856> method_8117() {
			return ingredients;
		}

		@Override
		public class_3956<?> method_17716() {
			return type;
		}
	}

	/**
	 * A smithing recipe: the items that may go in its template, base and addition slots.
	 */
	public record Smithing(Set<class_1792> template, Set<class_1792> base, Set<class_1792> addition,
	                       class_1799 result) implements class_8059 {
		@Override
		public boolean method_48453(class_1799 stack) {
			return template.contains(stack.method_7909());
		}

		@Override
		public boolean method_48454(class_1799 stack) {
			return base.contains(stack.method_7909());
		}

		@Override
		public boolean method_30029(class_1799 stack) {
			return addition.contains(stack.method_7909());
		}

		@Override
		public class_1799 method_8110(class_7225.class_7874 registries) {
			return result.method_7972();
		}

		@Override
		public List<class_1856> method_8117() {
			return List.of();
		}

		@Override
		public class_3956<?> method_17716() {
			return class_3956.field_25388;
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("usage: BLOCK [name[*count][@damage][+enchantment=level...]]...");
			System.out.println("  e.g. crafting_table oak_planks*4 stick*2, anvil diamond_sword@120 enchanted_book+sharpness=3");
			return;
		}
		loadMod();
		class_310 client;
		try {
			client = setUp(args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			return;
		}

		class_332 context = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
		HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
		if (context.drawn.isEmpty()) {
			System.out.println("nothing was drawn");
		}
		for (class_332.Drawn drawn : context.drawn) {
			System.out.printf("%s at (%.1f, %.1f)%n", drawn.stack(), drawn.x(), drawn.y());
		}
		ImageIO.write(context.image, "png", new File("hud.png"));
	}

	/**
	 * Plays Fabric Loader: creates the class that fabric.mod.json names as the client entrypoint
	 * and initializes it.
	 */
	public static void loadMod() throws Exception {
		String json;
		try (InputStream in = ExampleHost.class.getResourceAsStream("/fabric.mod.json")) {
			json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Only the first string of the client array is taken, and only in plain string form;
		// Fabric Loader runs every client entrypoint listed and also reads entries written as
		// objects with a value.
		Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
		if (!client.find()) {
			throw new IllegalStateException("fabric.mod.json names no client entrypoint");
		}
		((ClientModInitializer) Class.forName(client.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
	}

	/**
	 * Sets the one client up with a new world: the block at POS, the camera three blocks in front
	 * of it looking at it, the crosshair on it, the stacks in the first inventory slots, a 427 by
	 * 240 scaled window, fov 70 and no open screen.
	 *
	 * @throws IllegalArgumentException on an unknown block, item or enchantment
	 */
	public static class_310 setUp(String block, String... stacks) {
		class_2248 target = BLOCKS.get(block);
		if (target == null) {
			throw new IllegalArgumentException("unknown block: " + block);
		}
		class_1657 player = new class_1657();
		for (int slot = 0; slot < stacks.length; slot++) {
			player.method_31548().set(slot, parseStack(stacks[slot]));
		}
		class_1937 world = new class_1937();
		world.blocks.put(POS, new class_2680(target));
		world.method_8433().recipes.addAll(RECIPES);
		world.method_30349().registries.put(class_7924.field_41252, PATTERNS);

		class_310 client = class_310.method_1551();
		client.field_1724 = player;
		client.field_1687 = world;
		client.field_1773 = new class_757();
		class_4184 camera = client.field_1773.method_19418();
		camera.pos = new class_243(0.5, 65.62, 3.5);
		camera.rotation.rotationX((float) -Math.atan2(1.12, 3));
		client.field_1765 = new class_3965(POS);
		client.connection = new class_634(world.method_30349());
		client.window = new class_1041(427, 240);
		client.field_1690.method_41808().value = 70;
		client.field_1755 = null;
		return client;
	}

	/**
	 * Reads name[*count][@damage][+enchantment=level...]; an enchanted_book keeps its enchantments
	 * as stored enchantments.
	 */
	public static class_1799 parseStack(String text) {
		Matcher matcher = STACK.matcher(text);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("not a stack: " + text);
		}
		class_1792 item = ITEMS.get(matcher.group(1));
		if (item == null) {
			throw new IllegalArgumentException("unknown item: " + matcher.group(1));
		}
		class_1799 stack = new class_1799(item, matcher.group(2) == null ? 1 : Integer.parseInt(matcher.group(2)));
		if (matcher.group(3) != null) {
			stack.damage = Integer.parseInt(matcher.group(3));
		}
		Object2IntMap<class_6880<class_1887>> stored = new Object2IntLinkedOpenHashMap<>();
		for (String part : matcher.group(4).split("\\+")) {
			if (part.isEmpty()) {
				continue;
			}
			String[] nameAndLevel = part.split("=");
			class_6880<class_1887> enchantment = ENCHANTMENTS.get(nameAndLevel[0]);
			if (enchantment == null) {
				throw new IllegalArgumentException("unknown enchantment: " + nameAndLevel[0]);
			}
			(item == class_1802.field_8598 ? stored : stack.enchantments).put(enchantment, Integer.parseInt(nameAndLevel[1]));
		}
		if (!stored.isEmpty()) {
			stack.method_57379(class_9334.field_49643, new class_9304(stored));
		}
		return stack;
	}

	private static class_1792 item(class_1792 item) {
		ITEMS.put(item.name, item);
		return item;
	}

	private static class_1799 stack(String name, int count) {
		return new class_1799(ITEMS.computeIfAbsent(name, class_1792::new), count);
	}

	private static class_1799 stack(class_1792 item, int count) {
		return new class_1799(item(item), count);
	}

	private static void recipe(class_3956<?> type, class_1799 result, class_1792... ingredients) {
		List<class_1856> slots = Arrays.stream(ingredients).map(item -> new class_1856(Set.of(item))).toList();
		RECIPES.add(new class_8786<>(new Recipe(type, result, slots)));
	}

	private static void pattern(String name, class_6862<class_2582> tag) {
		PATTERNS.entries.add(new class_6880.class_6883<>(new class_2582(name), Set.of(tag)));
	}
}
