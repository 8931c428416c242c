/*
 * Loads the mod as the example host does and fires single HUD frames through the registered
 * callback, checking which stacks the overlay draws for each setUp world. An open screen, a block
 * that is no workstation, or an inventory that makes nothing draws no stacks.
 */
package com.milarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleHost;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class MilarixClientTest {

	@Test
	void theEntrypointDrawsWhatTheTargetedWorkstationCanMake() throws Exception {
		ExampleHost.loadMod();

		ExampleHost.setUp("crafting_table", "oak_planks*4", "stick*2");
		assertEquals(List.of("crafting_table*1", "wooden_sword*1", "stick*4"), frame());

		// setUp returns the client, so the screen is opened after the world is built; the next
		// setUp sets it back to null.
		ExampleHost.setUp("crafting_table", "oak_planks*4", "stick*2").field_1755 = new class_437();
		assertEquals(List.of(), frame());
		ExampleHost.setUp("stone", "oak_planks*4", "stick*2");
		assertEquals(List.of(), frame());
		ExampleHost.setUp("crafting_table", "stone");
		assertEquals(List.of(), frame());

		class_310 client = ExampleHost.setUp("crafting_table", "oak_planks*4");
		assertEquals(List.of("crafting_table*1", "stick*4"), frame());
		client.field_1724.method_31548().set(1, ExampleHost.parseStack("stick"));
		assertEquals(List.of("crafting_table*1", "wooden_sword*1", "stick*4"), frame());
	}

	private static List<String> frame() {
		class_332 context = new class_332(427, 240);
		HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
		return context.drawn.stream().map(drawn -> drawn.stack().toString()).toList();
	}
}
