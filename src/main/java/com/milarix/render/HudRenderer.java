/*
 * Lays out up to 16 item icons in a near-square grid and draws a rounded panel behind them with
 * PanelRenderer. The whole panel is scaled by SCALE, with its bottom centre at the anchor and
 * clamped onto the screen.
 */
package com.milarix.render;

import com.milarix.workstation.WorkstationType;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class HudRenderer {

	public static final int GRID_SIZE = 4;

	private static final int ICON    = 16;
	private static final int GAP     = 4;
	private static final float SCALE = 0.65f;

	public static void render(class_332 context, class_310 client,
	                          List<class_1799> items, float anchorX, float anchorY,
	                          WorkstationType type) {
		int count = Math.min(items.size(), GRID_SIZE * GRID_SIZE);

		// Square-ish grid: cols = ceil(sqrt(count)), rows = ceil(count / cols)
		int cols = Math.min(GRID_SIZE, Math.max(1, (int) Math.ceil(Math.sqrt(count))));
		// For 5 items, ceil(sqrt 5) gives 3 columns and (5 + 2) / 3 gives 2 rows. Lists of 17 or
		// more items are cut to 16, which gives a 4 x 4 grid.
		int rows = (count + cols - 1) / cols;

		// Outer panel dimensions.
		int panelW = (cols + 1) * GAP + cols * ICON;
		int panelH = (rows + 1) * GAP + rows * ICON;

		int sw = client.method_22683().method_4486();
		int sh = client.method_22683().method_4502();

		int scaledPanelW = (int) (panelW * SCALE);
		// The 5-item panel is 64 x 44 units, which scales and truncates to 41 x 28 pixels.
		int scaledPanelH = (int) (panelH * SCALE);

		// Keep panel bottom center at anchor while clamping to screen.
		float drawOriginX = Math.max(0, Math.min(anchorX - scaledPanelW / 2.0f, sw - scaledPanelW));
		// Max is applied after min, so a panel larger than the screen is pinned to 0.
		float drawOriginY = Math.max(0, Math.min(anchorY - scaledPanelH,        sh - scaledPanelH));

		int bgColor = 0xAA000000;
		int borderColor = 0xFF00CC44;

		// Draw in local space at SCALE, positioned at the clamped origin.
		context.method_51448().method_22903();
		context.method_51448().method_46416(drawOriginX, drawOriginY, 0);
		context.method_51448().method_22905(SCALE, SCALE, 1f);

		PanelRenderer.drawRoundedPanel(context, 0, 0, panelW, panelH, bgColor, borderColor);

		// Item icons.
		for (int i = 0; i < count; i++) {
			int col = i % cols;
			int row = i / cols;
			int x = GAP + col * (ICON + GAP);
			// In a 3-column grid, item 4 lands at column 1, row 1, so x = y = 4 + 20 = 24 in
			// unscaled panel units.
			int y = GAP + row * (ICON + GAP);
			context.method_51427(items.get(i), x, y);
		}

		context.method_51448().method_22909();
	}
}
