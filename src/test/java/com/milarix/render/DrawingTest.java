/*
 * Checks the drawing code: ScreenProjection.project maps a block point to scaled screen pixels or
 * to empty, HudRenderer.render lays items out in a grid and keeps its panel inside the window, and
 * PanelRenderer.drawRoundedPanel paints into the context's image, which is read back pixel by
 * pixel.
 */
package com.milarix.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milarix.util.ScreenProjection;
import com.milarix.workstation.WorkstationType;

import example.ExampleHost;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;

import org.junit.jupiter.api.Test;

class DrawingTest {

	@Test
	void projectionCentresAPointAheadAndDropsOneBehind() {
		class_4184 camera = new class_4184();
		camera.pos = new class_243(0.5, 1.1, 3.5);
		// Block (0,0,0) lifted by 1.1 is level with the camera at z 3.5 and lands on the centre,
		// half of 427 by 240; block (0,0,6) lies on the far side of the camera and gives empty.
		assertArrayEquals(new float[]{213.5f, 120f}, ScreenProjection.project(new class_2338(0, 0, 0), 1.1, camera, 427, 240, 70).orElseThrow());
		assertTrue(ScreenProjection.project(new class_2338(0, 0, 6), 1.1, camera, 427, 240, 70).isEmpty());
	}

	@Test
	void rendererLaysFiveItemsInThreeColumnsAndKeepsThePanelOnScreen() {
		class_310 client = ExampleHost.setUp("loom");
		List<class_1799> items = Collections.nCopies(5, ExampleHost.parseStack("paper"));

		class_332 context = new class_332(427, 240);
		HudRenderer.render(context, client, items, 200, 100, WorkstationType.LOOM);
		// Five items in three columns fill one row and half of a second, so x takes 3 values and y
		// takes 2.
		assertEquals(3, context.drawn.stream().map(drawn -> drawn.x()).distinct().count());
		assertEquals(2, context.drawn.stream().map(drawn -> drawn.y()).distinct().count());

		context = new class_332(427, 240);
		// The anchor 500, 300 lies past the 427 by 240 window.
		HudRenderer.render(context, client, items, 500, 300, WorkstationType.LOOM);
		// 3 columns by 2 rows make a panel 64 by 44, 41 by 28 on screen: it sits in the corner.
		assertEquals(List.of(427 - 41 + 2.6f, 240 - 28 + 2.6f), List.of(context.drawn.get(0).x(), context.drawn.get(0).y()));
	}

	@Test
	void panelLeavesCornersOutAndBordersItsEdges() {
		class_332 context = new class_332(40, 30);
		PanelRenderer.drawRoundedPanel(context, 0, 0, 40, 30, 0xAA000000, 0xFF00CC44);
		// An unpainted image pixel reads 0, so these opposite corners stay outside the rounded
		// shape.
		assertEquals(0, context.image.getRGB(0, 0));
		assertEquals(0, context.image.getRGB(39, 29));
		assertEquals(0xFF00CC44, context.image.getRGB(20, 0));
		assertEquals(0xFF00CC44, context.image.getRGB(39, 15));
		assertEquals(0xAA000000, context.image.getRGB(20, 15));
	}
}
