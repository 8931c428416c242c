/*
 * Each frame, checks whether the client's hit result is a block hit on a block listed in
 * WorkstationType, and if so shows that station's items above it. Item lookups via RecipeFinder
 * are kept in static fields keyed by block position, station type and an inventory hash, and are
 * redone only when one of those changes. A point above the block is projected by ScreenProjection,
 * and the items and screen position go to HudRenderer.
 */
package com.milarix.render;

import com.milarix.finder.RecipeFinder;
import com.milarix.util.ScreenProjection;
import com.milarix.workstation.WorkstationType;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_9779;

public class HudOverlay {

	// Anchor slightly above the block's top face
	private static final double ANCHOR_Y_OFFSET = 1.1;

	private static class_2338 cachedPos = null;
	private static WorkstationType cachedType = null;
	private static int cachedInventorySignature = 0;
	private static List<class_1799> cachedItems = Collections.emptyList();

	public static void render(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1687 == null) return;
		if (client.field_1773 == null) return; // camera not ready yet
		if (client.field_1755 != null) return; // GUI is open
		if (client.method_1562() == null) return; // recipe manager not ready yet

		class_239 hit = client.field_1765;
		// Any hit result that is not a block hit ends the frame here, including null, since
		// instanceof is false for null.
		if (!(hit instanceof class_3965 blockHit)) return;

		class_2338 pos = blockHit.method_17777();
		class_2680 state = client.field_1687.method_8320(pos);
		Optional<WorkstationType> typeOpt = WorkstationType.fromBlock(state.method_26204());
		if (typeOpt.isEmpty()) return;

		WorkstationType type = typeOpt.get();

		// Cache check: invalidate when block or any inventory item changes
		int inventorySignature = inventorySignature(client.field_1724);
		if (!pos.equals(cachedPos) || type != cachedType || inventorySignature != cachedInventorySignature) {
			cachedPos = pos.method_10062();
			cachedType = type;
			cachedInventorySignature = inventorySignature;
			// The limit of 16 equals HudRenderer's GRID_SIZE * GRID_SIZE, the most icons it draws.
			cachedItems = RecipeFinder.findItems(type, client.field_1724, client.field_1687, client.method_1562().method_29091(), 16);
		}

		if (cachedItems.isEmpty()) return;

		int sw = client.method_22683().method_4486();
		int sh = client.method_22683().method_4502();

		Optional<float[]> screenPos = ScreenProjection.project(
			pos, ANCHOR_Y_OFFSET,
			client.field_1773.method_19418(), sw, sh,
			client.field_1690.method_41808().method_41753()
		);
		// Empty when the anchor is behind the camera or outside the view, so the panel is hidden
		// rather than pushed to a screen edge.
		if (screenPos.isEmpty()) return;

		float[] xy = screenPos.get();
		HudRenderer.render(context, client, cachedItems, xy[0], xy[1], type);
	}

	/**
	 * Folds each slot's stack hash in slot order as 31 * signature + hash, starting from 1. For
	 * example, two slots hashing to 5 and 7 give 31 * (31 + 5) + 7 = 1123. Moving a stack to
	 * another slot changes the result, and int overflow simply wraps.
	 */
	private static int inventorySignature(class_1657 player) {
		int signature = 1;

		class_1661 inventory = player.method_31548();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			signature = 31 * signature + class_1799.method_57355(stack);
		}

		return signature;
	}
}
