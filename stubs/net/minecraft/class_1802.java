// Stand-in for Minecraft 1.21: the game's items that the mod names.
package net.minecraft;

/**
 * Each field is a new item with only a name, so its durability and enchantability are 0;
 * Minecraft's item list registers its items and declares far more.
 */
public class class_1802 {
	public static final class_1792 field_8598 = new class_1792("enchanted_book");
	public static final class_1792 field_8759 = new class_1792("lapis_lazuli");
	public static final class_1792 field_8183 = new class_1792("blaze_powder");
	public static final class_1792 field_8469 = new class_1792("glass_bottle");
	public static final class_1792 field_8790 = new class_1792("nether_wart");
	public static final class_1792 field_8725 = new class_1792("redstone");
	public static final class_1792 field_8601 = new class_1792("glowstone_dust");
	public static final class_1792 field_8711 = new class_1792("fermented_spider_eye");
	public static final class_1792 field_8054 = new class_1792("gunpowder");
	public static final class_1792 field_8613 = new class_1792("dragon_breath");
	public static final class_1792 field_8680 = new class_1792("spider_eye");
	public static final class_1792 field_8070 = new class_1792("ghast_tear");
	public static final class_1792 field_8073 = new class_1792("rabbit_foot");
	public static final class_1792 field_8597 = new class_1792("glistering_melon_slice");
	public static final class_1792 field_8479 = new class_1792("sugar");
	public static final class_1792 field_8135 = new class_1792("magma_cream");
	public static final class_1792 field_8323 = new class_1792("pufferfish");
	public static final class_1792 field_8090 = new class_1792("turtle_helmet");
	public static final class_1792 field_8614 = new class_1792("phantom_membrane");
	public static final class_1792 field_8071 = new class_1792("golden_carrot");
	public static final class_1792 field_8204 = new class_1792("filled_map");
	public static final class_1792 field_8895 = new class_1792("map");
	public static final class_1792 field_8407 = new class_1792("paper");
	public static final class_1792 field_8251 = new class_1792("compass");
	public static final class_1792 field_8141 = new class_1792("glass_pane");
}
