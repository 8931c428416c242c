/*
 * Draws a rounded rectangle out of filled rectangles. Three background bands cover everything
 * except the four RADIUS-sized corner squares, and four one-pixel strips form the straight border.
 * Each corner is then filled pixel by pixel from two masks built once at class load, mirrored to
 * suit its position.
 */
package com.milarix.render;

import net.minecraft.class_332;

public class PanelRenderer {

	private static final int RADIUS = 7;
	private static final int MASK_SIZE = RADIUS;
	private static final boolean[] BACKGROUND_MASK = new boolean[MASK_SIZE * MASK_SIZE];
	private static final boolean[] BORDER_MASK = new boolean[MASK_SIZE * MASK_SIZE];

	static {
		// Build a stable corner mask.
		double outerRadiusSquared = (RADIUS - 0.5) * (RADIUS - 0.5);
		// Each mask cell is measured from cell (6, 6), the one nearest the panel interior at the
		// top-left corner. Distances squared up to 30.25 are background, those above that up to
		// 42.25 are border, and farther cells are not drawn. For example, cell (1, 6) at 25 is
		// background, (0, 6) at 36 is border, and (0, 0) at 72 stays empty.
		double innerRadiusSquared = (RADIUS - 1.5) * (RADIUS - 1.5);

		for (int y = 0; y < MASK_SIZE; y++) {
			for (int x = 0; x < MASK_SIZE; x++) {
				double dx = (MASK_SIZE - 1) - x;
				double dy = (MASK_SIZE - 1) - y;
				double distanceSquared = dx * dx + dy * dy;

				int index = maskIndex(x, y);
				BACKGROUND_MASK[index] = distanceSquared <= innerRadiusSquared;
				BORDER_MASK[index] = distanceSquared > innerRadiusSquared && distanceSquared <= outerRadiusSquared;
			}
		}
	}

	private PanelRenderer() {}

	/**
	 * Expects w and h to be at least 2 * RADIUS = 14 so that bands and corners do not overlap.
	 * HudRenderer's one-icon panel is 24.
	 */
	public static void drawRoundedPanel(class_332 ctx, int x, int y, int w, int h, int bg, int border) {
		// Fill cardinal regions
		ctx.method_25294(x + RADIUS, y, x + w - RADIUS, y + h, bg);
		ctx.method_25294(x, y + RADIUS, x + RADIUS, y + h - RADIUS, bg);
		ctx.method_25294(x + w - RADIUS, y + RADIUS, x + w, y + h - RADIUS, bg);

		ctx.method_25294(x + RADIUS, y, x + w - RADIUS, y + 1, border);
		ctx.method_25294(x + RADIUS, y + h - 1, x + w - RADIUS, y + h, border);
		ctx.method_25294(x, y + RADIUS, x + 1, y + h - RADIUS, border);
		ctx.method_25294(x + w - 1, y + RADIUS, x + w, y + h - RADIUS, border);

		// Each entry holds origin x, origin y, a mirror-x flag and a mirror-y flag. Mirroring
		// flips the mask so that its empty outer cells face the panel's outer corner.
		int[][] corners = {{x, y, 0, 0}, {x + w - RADIUS, y, 1, 0}, {x, y + h - RADIUS, 0, 1}, {x + w - RADIUS, y + h - RADIUS, 1, 1}};

		for (int[] c : corners) {
			int originX = c[0];
			int originY = c[1];
			boolean mirrorX = c[2] == 1;
			boolean mirrorY = c[3] == 1;

			for (int localY = 0; localY < MASK_SIZE; localY++) {
				for (int localX = 0; localX < MASK_SIZE; localX++) {
					int px = mirrorX ? originX + (MASK_SIZE - 1 - localX) : originX + localX;
					int py = mirrorY ? originY + (MASK_SIZE - 1 - localY) : originY + localY;

					int index = maskIndex(localX, localY);
					if (BACKGROUND_MASK[index]) {
						ctx.method_25294(px, py, px + 1, py + 1, bg);
					} else if (BORDER_MASK[index]) {
						ctx.method_25294(px, py, px + 1, py + 1, border);
					}
				}
			}
		}
	}

	private static int maskIndex(int x, int y) {
		return y * MASK_SIZE + x;
	}
}
