/*
 * Builds a list of up to maxItems result stacks that the player's inventory could produce or work
 * on at a given kind of workstation. findItems takes one InventorySnapshot of the inventory's
 * non-empty stacks and dispatches on WorkstationType. Recipe-driven kinds read recipes from a
 * RecipeCatalog cached per recipe manager, and the other kinds scan the snapshot with fixed item
 * rules. Every path except the loom skips a result whose method_7909 value is already listed.
 * Ingredient checks reserve items through a per-check used-count array, so a stack is never
 * counted past its method_7947 count.
 */
package com.milarix.finder;

import com.milarix.workstation.WorkstationType;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1745;
import net.minecraft.class_1746;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2582;
import net.minecraft.class_3956;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7440;
import net.minecraft.class_7924;
import net.minecraft.class_8059;
import net.minecraft.class_8786;
import net.minecraft.class_9304;
import net.minecraft.class_9307;
import net.minecraft.class_9334;

public class RecipeFinder {
    // Recipes grouped by type, cached per recipe manager
    private static final Map<class_1863, RecipeCatalog> RECIPE_CATALOGS = new WeakHashMap<>();

    /**
     * The switch expression has no default, so adding a WorkstationType constant without a case
     * here stops compiling. The five recipe-list kinds share byRecipeType and differ only in the
     * class_3956 constant passed.
     */
    public static List<class_1799> findItems(
            WorkstationType workstationType,
            class_1657 player,
            class_1937 level,
            class_7225.class_7874 registries,
            int maxItems) {
        InventorySnapshot inventory = InventorySnapshot.of(player.method_31548());

        return switch (workstationType) {
            case CRAFTING_TABLE -> byRecipeType(level, registries, inventory, class_3956.field_17545, maxItems);
            case FURNACE -> byRecipeType(level, registries, inventory, class_3956.field_17546, maxItems);
            case BLAST_FURNACE -> byRecipeType(level, registries, inventory, class_3956.field_17547, maxItems);
            case SMOKER -> byRecipeType(level, registries, inventory, class_3956.field_17548, maxItems);
            case STONECUTTER -> byRecipeType(level, registries, inventory, class_3956.field_17641, maxItems);
            case SMITHING_TABLE -> smithingFromInventory(level, registries, inventory, maxItems);
            case GRINDSTONE -> grindableFromInventory(inventory, maxItems);
            case ANVIL, CHIPPED_ANVIL, DAMAGED_ANVIL -> anvilResultsFromInventory(inventory, maxItems);
            case ENCHANTING_TABLE -> enchantableFromInventory(inventory, maxItems);
            case BREWING_STAND -> brewableFromInventory(inventory, maxItems);
            case LOOM -> loomResultsFromInventory(level, inventory, maxItems);
            case CARTOGRAPHY_TABLE -> mapsFromInventory(inventory, maxItems);
        };
    }

    /**
     * Walks the cached smithing-type recipes in catalog order and keeps only class_8059 recipes
     * whose three inputs can be claimed from the snapshot. Unlike byRecipeType, the input check
     * runs before method_8110 is called.
     */
    private static List<class_1799> smithingFromInventory(class_1937 level, class_7225.class_7874 registries, InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        Set<class_1792> seenItems = new HashSet<>();
        for (class_8786<?> entry : recipesFor(level, class_3956.field_25388)) {
            // The cap is checked before each recipe, so the list never grows past maxItems and the
            // loop ends as soon as it is full.
            if (results.size() >= maxItems) {
                break;
            }
            class_1860<?> raw = entry.comp_1933();
            if (!(raw instanceof class_8059 recipe) || !hasSmithingInputs(inventory, recipe)) {
                continue;
            }
            class_1799 result = raw.method_8110(registries);
            // Results whose method_7960 is true are dropped. When two recipes give results with
            // the same method_7909 value, only the first in catalog order is listed.
            if (result.method_7960() || seenItems.contains(result.method_7909())) {
                continue;
            }
            seenItems.add(result.method_7909());
            results.add(result);
        }
        return results;
    }

    /**
     * Checks each recipe of the given type against the snapshot in catalog order. The result is
     * computed first, so empty or already-seen results skip ingredient matching. seenItems is
     * updated only when the ingredients match. Example: two recipes make the same item, the first
     * needs an input the player lacks and the second doesn't. The first is rejected without
     * marking the item, and the second then adds it.
     */
    private static List<class_1799> byRecipeType(class_1937 level, class_7225.class_7874 registries, InventorySnapshot inventory, class_3956<?> recipeType, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        Set<class_1792> seenItems = new HashSet<>();

        for (class_8786<?> entry : recipesFor(level, recipeType)) {
            if (results.size() >= maxItems) {
                break;
            }
            class_1860<?> recipe = entry.comp_1933();
            class_1799 result = recipe.method_8110(registries);
            if (result.method_7960() || seenItems.contains(result.method_7909())) {
                continue;
            }
            if (hasAllIngredients(inventory, recipe.method_8117())) {
                seenItems.add(result.method_7909());
                results.add(result);
            }
        }

        return results;
    }

    // Each non-empty ingredient consumes one item from a matching stack; stacks can't be over-claimed
    private static boolean hasAllIngredients(InventorySnapshot inventory, List<class_1856> ingredients) {
        // A recipe with no ingredients at all is never reported. One whose ingredients are all
        // empty passes, because every ingredient is skipped and the loop ends with true.
        if (ingredients.isEmpty()) {
            return false;
        }
        List<class_1799> nonEmptyStacks = inventory.nonEmptyStacks();
        // used[i] counts the items already claimed from nonEmptyStacks.get(i). Each ingredient
        // takes the first stack that matches and still has room, with no backtracking. Example:
        // two ingredients that both match one stack of count 2 give used[0]=1, then used[0]=2. A
        // third would find used[0] equal to the count and fail.
        int[] used = new int[nonEmptyStacks.size()];
        for (class_1856 ingredient : ingredients) {
            // Empty ingredients claim nothing and cannot fail the recipe.
            if (ingredient.method_8103()) {
                continue;
            }
            boolean matched = false;
            for (int i = 0; i < nonEmptyStacks.size(); i++) {
                class_1799 stack = nonEmptyStacks.get(i);
                if (ingredient.method_8093(stack) && used[i] < stack.method_7947()) {
                    used[i]++;
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }
        return true;
    }

    private static List<class_1799> grindableFromInventory(InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        Set<class_1792> seenItems = new HashSet<>();
        // First pass: counts, per item, the stacks where method_7963 is true and method_7919 is
        // positive. Example: two such stacks of one item with method_7919 values of 5 and 3 give a
        // count of 2, enough for canRepair below.
        Map<class_1792, Integer> repairCounts = new HashMap<>();

        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (stack.method_7963() && stack.method_7919() > 0) {
                repairCounts.merge(stack.method_7909(), 1, Integer::sum);
            }
        }

        for (class_1799 stack : inventory.nonEmptyStacks()) {
            // Once maxItems is reached, the remaining stacks are skipped by continue rather than
            // break, so the list still stops at maxItems.
            if (results.size() >= maxItems || seenItems.contains(stack.method_7909())) {
                continue;
            }

            // A stack qualifies through method_7942 alone, or through a repairable state shared
            // with at least one other stack of the same item. Copies made with method_7972 are
            // listed, not the snapshot's stacks.
            boolean canStripEnchants = stack.method_7942();
            boolean canRepair = stack.method_7963()
                    && stack.method_7919() > 0
                    && repairCounts.getOrDefault(stack.method_7909(), 0) >= 2;

            if (canStripEnchants || canRepair) {
                seenItems.add(stack.method_7909());
                results.add(stack.method_7972());
            }
        }

        return results;
    }

    /**
     * Works in two passes. If any class_1802.field_8598 stack has a non-empty class_9304 under
     * class_9334.field_49643, each distinct item with method_7963 true gets a copy carrying every
     * stored entry. A second pass adds copies of the items not yet listed that are damaged or have
     * method_7942 true.
     */
    private static List<class_1799> anvilResultsFromInventory(InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        List<class_1799> enchantedBooks = new ArrayList<>();

        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (stack.method_7909() == class_1802.field_8598) {
                class_9304 storedEnchantments = stack.method_57824(class_9334.field_49643);
                if (storedEnchantments != null && !storedEnchantments.method_57543()) {
                    enchantedBooks.add(stack);
                }
            }
        }

        Set<class_1792> seenItems = new HashSet<>();
        if (!enchantedBooks.isEmpty()) {
            for (class_1799 stack : inventory.nonEmptyStacks()) {
                if (results.size() >= maxItems || !stack.method_7963() || seenItems.contains(stack.method_7909())) {
                    continue;
                }
                // Every enchantment from every collected book is applied, at its stored level, to
                // a copy of the stack. The inventory stack itself is never enchanted.
                class_1799 combined = stack.method_7972();
                for (class_1799 book : enchantedBooks) {
                    class_9304 storedEnchantments = book.method_57824(class_9334.field_49643);
                    if (storedEnchantments == null || storedEnchantments.method_57543()) {
                        continue;
                    }
                    for (Object2IntMap.Entry<class_6880<class_1887>> entry : storedEnchantments.method_57539()) {
                        combined.method_7978(entry.getKey(), entry.getIntValue());
                    }
                }
                seenItems.add(stack.method_7909());
                results.add(combined);
            }
        }

        // Items that already got a combined result are in seenItems, so this pass only adds the
        // remaining damaged or method_7942 items, each as a copy.
        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (results.size() >= maxItems || seenItems.contains(stack.method_7909())) {
                continue;
            }
            boolean damaged = stack.method_7963() && stack.method_7919() > 0;
            boolean enchanted = stack.method_7942();
            if (damaged || enchanted) {
                seenItems.add(stack.method_7909());
                results.add(stack.method_7972());
            }
        }

        return results;
    }

    /**
     * Lists the first stack of each distinct item whose item has a positive method_7837 and whose
     * stack has method_7942 false. The gate uses hasItem, a set lookup, rather than a scan of the
     * stacks.
     */
    private static List<class_1799> enchantableFromInventory(InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        // Without lapis lazuli in the inventory, nothing is enchantable and the list is empty.
        if (!inventory.hasItem(class_1802.field_8759)) {
            return results;
        }

        Set<class_1792> seenItems = new HashSet<>();
        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (results.size() >= maxItems || seenItems.contains(stack.method_7909())) {
                continue;
            }
            if (stack.method_7909().method_7837() > 0 && !stack.method_7942()) {
                seenItems.add(stack.method_7909());
                // This adds the snapshot's stack reference itself, unlike the grindstone and anvil
                // paths, which add copies. The brewing and cartography paths do the same.
                results.add(stack);
            }
        }
        return results;
    }

    private static List<class_1799> brewableFromInventory(InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        // Blaze powder must be present. It is also in isBrewingItem, so that stack itself is listed.
        if (!inventory.hasItem(class_1802.field_8183)) {
            return results;
        }

        Set<class_1792> seenItems = new HashSet<>();
        // Stacks are taken in slot order, so for each item accepted by isBrewingItem the first
        // stack found is the one listed.
        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (results.size() >= maxItems || seenItems.contains(stack.method_7909())) {
                continue;
            }
            class_1792 item = stack.method_7909();
            if (isBrewingItem(item)) {
                seenItems.add(item);
                results.add(stack);
            }
        }

        return results;
    }

    /**
     * One pass picks the base stack and the dye color and gathers pattern tags. A second pass
     * walks the entries of the registry under class_7924.field_41252 in stream order and emits one
     * result per qualifying pattern. If either the base or the dye color is missing, the list is
     * empty even when pattern items are present. Results are not deduplicated by item, so each
     * added pattern gives its own entry.
     */
    private static List<class_1799> loomResultsFromInventory(class_1937 level, InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        class_1799 base = null;
        class_1767 dyeColor = null;
        List<class_6862<class_2582>> patternTags = new ArrayList<>();

        for (class_1799 stack : inventory.nonEmptyStacks()) {
            // Only the first banner and the first dye are used. Every banner pattern item
            // contributes its tag, and duplicate tags are possible.
            if (base == null && stack.method_7909() instanceof class_1746) {
                base = stack;
            }
            if (dyeColor == null && stack.method_7909() instanceof class_1769 dye) {
                dyeColor = dye.method_7802();
            }
            if (stack.method_7909() instanceof class_1745 pattern) {
                patternTags.add(pattern.method_7704());
            }
        }

        if (base == null || dyeColor == null) {
            return results;
        }

        // The registry is read from the passed level's method_30349 on every call, so it matches
        // that level rather than a cached copy.
        class_2378<class_2582> patternRegistry = level.method_30349().method_30530(class_7924.field_41252);
        for (class_6880.class_6883<class_2582> pattern : patternRegistry.method_40270().toList()) {
            if (results.size() >= maxItems) {
                break;
            }
            // Patterns outside the plain tag need a matching pattern item in the inventory
            boolean isPlainPattern = pattern.method_40220(class_7440.field_39097);
            boolean matchesTag = false;

            // The tag scan runs only for patterns outside the plain tag, since plain patterns
            // qualify regardless.
            if (!isPlainPattern) {
                for (class_6862<class_2582> tag : patternTags) {
                    if (pattern.method_40220(tag)) {
                        matchesTag = true;
                        break;
                    }
                }
            }

            // Example: with one pattern item whose tag matches two registry entries, the output
            // holds every plain-tag pattern plus those two, in registry order, up to maxItems.
            if (!isPlainPattern && !matchesTag) {
                continue;
            }

            // The result is a single banner. The base's existing layers are kept, and the new
            // layer goes on top in the chosen dye color.
            class_1799 result = base.method_46651(1);
            // method_57825 falls back to class_9307.field_49404, so a base with no patterns
            // component starts from that default's layer list.
            class_9307 bannerPatterns = result.method_57825(class_9334.field_49619, class_9307.field_49404);
            List<class_9307.class_9308> newLayers = new ArrayList<>(bannerPatterns.comp_2428());
            newLayers.add(new class_9307.class_9308(pattern, dyeColor));
            // A new patterns component is built from a new list, so the list read from
            // bannerPatterns is never mutated.
            result.method_57379(class_9334.field_49619, new class_9307(newLayers));
            results.add(result);
        }

        return results;
    }

    /**
     * Lists the first stack of each distinct item accepted by isCartographyItem, in slot order. No
     * gate item is required, unlike the enchanting and brewing paths.
     */
    private static List<class_1799> mapsFromInventory(InventorySnapshot inventory, int maxItems) {
        List<class_1799> results = new ArrayList<>();
        Set<class_1792> seenItems = new HashSet<>();
        for (class_1799 stack : inventory.nonEmptyStacks()) {
            if (results.size() >= maxItems || seenItems.contains(stack.method_7909())) {
                continue;
            }
            if (isCartographyItem(stack.method_7909())) {
                seenItems.add(stack.method_7909());
                results.add(stack);
            }
        }
        return results;
    }

    /**
     * Accepts any class_1812 instance or one of the eighteen listed class_1802 constants, compared
     * by reference.
     */
    private static boolean isBrewingItem(class_1792 item) {
        return item instanceof class_1812
                || item == class_1802.field_8469
                || item == class_1802.field_8183
                || item == class_1802.field_8790
                || item == class_1802.field_8725
                || item == class_1802.field_8601
                || item == class_1802.field_8711
                || item == class_1802.field_8054
                || item == class_1802.field_8613
                || item == class_1802.field_8680
                || item == class_1802.field_8070
                || item == class_1802.field_8073
                || item == class_1802.field_8597
                || item == class_1802.field_8479
                || item == class_1802.field_8135
                || item == class_1802.field_8323
                || item == class_1802.field_8090
                || item == class_1802.field_8614
                || item == class_1802.field_8071;
    }

    /**
     * Accepts exactly the five listed class_1802 constants, compared by reference, so no other
     * item matches.
     */
    private static boolean isCartographyItem(class_1792 item) {
        return item == class_1802.field_8204
                || item == class_1802.field_8895
                || item == class_1802.field_8407
                || item == class_1802.field_8251
                || item == class_1802.field_8141;
    }

    private static boolean hasSmithingInputs(InventorySnapshot inventory, class_8059 recipe) {
        // A fresh used array is made for each recipe, so claims made while checking one recipe
        // never affect the check of the next.
        List<class_1799> nonEmptyStacks = inventory.nonEmptyStacks();
        int[] used = new int[nonEmptyStacks.size()];
        // All three claims share one used array, so a single item can't satisfy two smithing
        // slots. The && order checks the template, then the base, then the addition, and stops
        // at the first one that fails.
        return claimMatchingStack(nonEmptyStacks, used, recipe::method_48453)
                && claimMatchingStack(nonEmptyStacks, used, recipe::method_48454)
                && claimMatchingStack(nonEmptyStacks, used, recipe::method_30029);
    }

    // Reserves one item from the first stack that passes the test and still has unclaimed items
    private static boolean claimMatchingStack(List<class_1799> nonEmptyStacks, int[] used, Predicate<class_1799> matcher) {
        for (int i = 0; i < nonEmptyStacks.size(); i++) {
            class_1799 stack = nonEmptyStacks.get(i);
            // Stacks that are already fully claimed are skipped before the matcher runs. Example:
            // a stack of count 1 claimed for the template is passed over when the base is looked
            // for.
            if (used[i] >= stack.method_7947()) {
                continue;
            }
            if (matcher.test(stack)) {
                used[i]++;
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the RecipeCatalog for level.method_8433() on first use and reuses it on later calls.
     * A type the catalog doesn't hold yields an empty immutable list, so the caller returns no
     * results.
     */
    private static List<class_8786<?>> recipesFor(class_1937 level, class_3956<?> recipeType) {
        return RECIPE_CATALOGS
                .computeIfAbsent(level.method_8433(), RecipeCatalog::new)
                .forType(recipeType);
    }

    /**
     * Taken once per findItems call, so every path sees the same stacks in slot order. That order
     * decides first-match choices such as the loom base and dye and which stacks claim
     * ingredients.
     */
    private static final class InventorySnapshot {
        private final List<class_1799> nonEmptyStacks;
        private final Set<class_1792> availableItems;

        private InventorySnapshot(List<class_1799> nonEmptyStacks, Set<class_1792> availableItems) {
            this.nonEmptyStacks = nonEmptyStacks;
            this.availableItems = availableItems;
        }

        /**
         * Reads slots 0 to method_5439()-1 and drops stacks whose method_7960 is true, so the
         * builders never need their own emptiness check on stacks.
         */
        private static InventorySnapshot of(class_1661 inventory) {
            List<class_1799> stacks = new ArrayList<>();
            Set<class_1792> items = new HashSet<>();
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (stack.method_7960()) {
                    continue;
                }
                stacks.add(stack);
                items.add(stack.method_7909());
            }
            return new InventorySnapshot(stacks, items);
        }

        /**
         * Returns the snapshot's own list rather than a copy. Callers in this class only read it.
         */
        private List<class_1799> nonEmptyStacks() {
            return nonEmptyStacks;
        }

        private boolean hasItem(class_1792 item) {
            return availableItems.contains(item);
        }
    }

    /**
     * Splits all recipes from one recipe manager into six lists by their method_17716 type,
     * keeping the manager's order, so each lookup is a list fetch rather than a full scan. Recipes
     * of any other type are not kept.
     */
    private static final class RecipeCatalog {
        private final List<class_8786<?>> crafting = new ArrayList<>();
        private final List<class_8786<?>> smelting = new ArrayList<>();
        private final List<class_8786<?>> blasting = new ArrayList<>();
        private final List<class_8786<?>> smoking = new ArrayList<>();
        private final List<class_8786<?>> stonecutting = new ArrayList<>();
        private final List<class_8786<?>> smithing = new ArrayList<>();

        private RecipeCatalog(class_1863 recipeManager) {
            for (class_8786<?> entry : recipeManager.method_8126()) {
                class_3956<?> type = entry.comp_1933().method_17716();
                if (type == class_3956.field_17545) {
                    crafting.add(entry);
                } else if (type == class_3956.field_17546) {
                    smelting.add(entry);
                } else if (type == class_3956.field_17547) {
                    blasting.add(entry);
                } else if (type == class_3956.field_17548) {
                    smoking.add(entry);
                } else if (type == class_3956.field_17641) {
                    stonecutting.add(entry);
                } else if (type == class_3956.field_25388) {
                    smithing.add(entry);
                }
            }
        }

        /**
         * Compares by reference against the same six constants the constructor sorts by. A new
         * recipe type needs a list, a branch there and a branch here, or it falls through to
         * List.of().
         */
        private List<class_8786<?>> forType(class_3956<?> recipeType) {
            if (recipeType == class_3956.field_17545) {
                return crafting;
            }
            if (recipeType == class_3956.field_17546) {
                return smelting;
            }
            if (recipeType == class_3956.field_17547) {
                return blasting;
            }
            if (recipeType == class_3956.field_17548) {
                return smoking;
            }
            if (recipeType == class_3956.field_17641) {
                return stonecutting;
            }
            if (recipeType == class_3956.field_25388) {
                return smithing;
            }
            return List.of();
        }
    }
}
