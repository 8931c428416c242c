/*
 * Runs RecipeFinder.findItems on worlds from the example host, with the station's block targeted
 * and the given stacks in the first slots, and compares the host's stack strings, so each expected
 * list also fixes the order of the results. The limit is 16 items unless a case passes another.
 */
package com.milarix.finder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.milarix.workstation.WorkstationType;

import example.ExampleHost;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_9307;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class RecipeFinderTest {

    @Test
    void craftingCountsIngredientsAndEachStationListsItsOwnRecipes() {
        // Three planks cover the sword's two and the sticks' two, though not both at once, and
        // miss the table's four, so each recipe is matched against the whole inventory on its own.
        assertEquals(List.of("wooden_sword*1", "stick*4"), find(WorkstationType.CRAFTING_TABLE, "oak_planks*3", "stick"));
        assertEquals(List.of(), find(WorkstationType.CRAFTING_TABLE, "oak_planks", "stick"));
        // Single planks in two slots add up to two.
        assertEquals(List.of("wooden_sword*1", "stick*4"), find(WorkstationType.CRAFTING_TABLE, "oak_planks", "oak_planks", "stick"));
        // The bamboo recipe also yields stick and matches on its own, as the next line shows, yet
        // only the planks one appears here.
        assertEquals(List.of("stick*4"), find(WorkstationType.CRAFTING_TABLE, "oak_planks*2", "bamboo*2"));
        assertEquals(List.of("stick*1"), find(WorkstationType.CRAFTING_TABLE, "bamboo*2"));

        String[] cookable = {"iron_ore", "beef", "oak_log"};
        // Results follow the host's recipe order, and the crafting recipe that turns oak_log into
        // planks is not offered by a furnace.
        assertEquals(List.of("iron_ingot*1", "cooked_beef*1", "charcoal*1"), find(WorkstationType.FURNACE, cookable));
        assertEquals(List.of("iron_ingot*1"), find(WorkstationType.BLAST_FURNACE, cookable));
        assertEquals(List.of("cooked_beef*1"), find(WorkstationType.SMOKER, cookable));
        assertEquals(List.of("stone_bricks*1", "stone_slab*2"), find(WorkstationType.STONECUTTER, "stone"));
        // A limit of 2 keeps the first two results.
        assertEquals(List.of("iron_ingot*1", "cooked_beef*1"), find(WorkstationType.FURNACE, 2, ExampleHost.setUp("furnace", cookable)));
    }

    @Test
    void smithingNeedsTemplateBaseAndAdditionFromSeparateItems() {
        String template = "netherite_upgrade_smithing_template";
        assertEquals(List.of(), find(WorkstationType.SMITHING_TABLE, template, "diamond_sword"));
        assertEquals(List.of(), find(WorkstationType.SMITHING_TABLE, "diamond_sword", "netherite_ingot"));
        assertEquals(List.of("netherite_sword*1"), find(WorkstationType.SMITHING_TABLE, template, "diamond_sword", "netherite_ingot"));

        // A recipe whose template and addition take the same item needs two of it.
        for (int ingots = 1; ingots <= 2; ingots++) {
            class_310 client = ExampleHost.setUp("smithing_table", "netherite_ingot*" + ingots, "iron_pickaxe");
            // The sets hold the items read back from slots 0 and 1; the recipe joins this world's
            // list after setUp copied the host's recipes, so the host's own list stays as it was.
            Set<class_1792> ingot = Set.of(client.field_1724.method_31548().method_5438(0).method_7909());
            Set<class_1792> pickaxe = Set.of(client.field_1724.method_31548().method_5438(1).method_7909());
            client.field_1687.method_8433().recipes.add(new class_8786<>(
                    new ExampleHost.Smithing(ingot, pickaxe, ingot, ExampleHost.parseStack("compass"))));
            assertEquals(ingots == 2 ? List.of("compass*1") : List.of(), find(WorkstationType.SMITHING_TABLE, 16, client));
        }
    }

    @Test
    void grindstoneTakesEnchantedItemsAndPairsOfDamagedOnes() {
        assertEquals(List.of("diamond_sword*1+sharpness=1"), find(WorkstationType.GRINDSTONE, "diamond_sword+sharpness=1", "iron_pickaxe@5", "stick"));
        // Two damaged pickaxes give one copy of the first; a damaged one with an undamaged one
        // gives nothing.
        assertEquals(List.of("iron_pickaxe*1@5"), find(WorkstationType.GRINDSTONE, "iron_pickaxe@5", "iron_pickaxe@9"));
        assertEquals(List.of(), find(WorkstationType.GRINDSTONE, "iron_pickaxe@5", "iron_pickaxe"));
    }

    @Test
    void anvilsApplyEveryBookToACopyOrListDamagedAndEnchantedItems() {
        for (WorkstationType anvil : List.of(WorkstationType.ANVIL, WorkstationType.CHIPPED_ANVIL, WorkstationType.DAMAGED_ANVIL)) {
            class_310 client = ExampleHost.setUp(anvil.name().toLowerCase(), "diamond_sword@120", "enchanted_book+sharpness=3",
                    "enchanted_book+unbreaking=2", "iron_pickaxe+efficiency=1");
            // The enchantments of both books follow each item's own, in slot order, and the books
            // themselves are not listed.
            assertEquals(List.of("diamond_sword*1@120+sharpness=3+unbreaking=2", "iron_pickaxe*1+efficiency=1+sharpness=3+unbreaking=2"),
                    find(anvil, 16, client));
            // Slot 0 is unchanged, so the results are copies.
            assertEquals("diamond_sword*1@120", client.field_1724.method_31548().method_5438(0).toString());

            // A book with nothing stored adds nothing: the damaged sword and the enchanted pickaxe
            // come back as they are, and the plain chestplate not at all.
            assertEquals(List.of("diamond_sword*1@120", "iron_pickaxe*1+efficiency=1"),
                    find(anvil, "diamond_sword@120", "iron_chestplate", "iron_pickaxe+efficiency=1", "enchanted_book"));
        }
    }

    @Test
    void enchantingTakesUnenchantedItemsWithLapis() {
        assertEquals(List.of(), find(WorkstationType.ENCHANTING_TABLE, "diamond_sword", "stick"));
        // Lapis lets the unenchanted sword through; the enchanted pickaxe, the stick and the lapis
        // stay out.
        assertEquals(List.of("diamond_sword*1"), find(WorkstationType.ENCHANTING_TABLE, "lapis_lazuli", "diamond_sword", "iron_pickaxe+efficiency=1", "stick"));
    }

    @Test
    void brewingTakesBrewingItemsWithBlazePowder() {
        assertEquals(List.of(), find(WorkstationType.BREWING_STAND, "nether_wart", "potion"));
        // Once blaze powder is present, wart, potion and powder come back in slot order without
        // the stick.
        assertEquals(List.of("nether_wart*1", "potion*1", "blaze_powder*1"), find(WorkstationType.BREWING_STAND, "nether_wart", "potion", "stick", "blaze_powder"));
    }

    @Test
    void loomLayersAllowedPatternsOnTheBanner() {
        assertEquals(List.of(), find(WorkstationType.LOOM, "white_banner", "creeper_banner_pattern"));
        assertEquals(List.of(), find(WorkstationType.LOOM, "red_dye", "creeper_banner_pattern"));
        // Each pattern tagged field_39097 gives one red layer, in registry order; creeper appears
        // only with its pattern item, as the next case shows.
        assertEquals(List.of("white_banner*1 banner_patterns=[RED stripe_bottom]", "white_banner*1 banner_patterns=[RED cross]"),
                find(WorkstationType.LOOM, "white_banner", "red_dye"));

        class_310 client = ExampleHost.setUp("loom", "white_banner", "red_dye", "creeper_banner_pattern", "blue_dye");
        class_1799 banner = client.field_1724.method_31548().method_5438(0);
        // Entry 2 is cross, after stripe_bottom and creeper.
        var cross = client.field_1687.method_30349().method_30530(class_7924.field_41252).entries.get(2);
        // The stack from slot 0 is the inventory's own, so this blue layer stays first in every
        // result and a red one follows it; the blue dye in slot 3 is not used.
        banner.method_57379(class_9334.field_49619, new class_9307(List.of(new class_9307.class_9308(cross, class_1767.BLUE))));
        assertEquals(List.of("white_banner*1 banner_patterns=[BLUE cross, RED stripe_bottom]",
                "white_banner*1 banner_patterns=[BLUE cross, RED creeper]", "white_banner*1 banner_patterns=[BLUE cross, RED cross]"),
                find(WorkstationType.LOOM, 16, client));
    }

    @Test
    void cartographyTakesMapItemsOnly() {
        // Counts carry over, the stick is left out, and the second map in slot 4 adds no second
        // entry.
        assertEquals(List.of("map*1", "paper*3", "compass*1"), find(WorkstationType.CARTOGRAPHY_TABLE, "map", "stick", "paper*3", "compass", "map"));
    }

    private static List<String> find(WorkstationType type, String... stacks) {
        return find(type, 16, ExampleHost.setUp(type.name().toLowerCase(), stacks));
    }

    private static List<String> find(WorkstationType type, int maxItems, class_310 client) {
        return RecipeFinder.findItems(type, client.field_1724, client.field_1687, client.method_1562().method_29091(), maxItems)
                .stream().map(class_1799::toString).toList();
    }
}
