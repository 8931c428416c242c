package com.milarix;

import com.milarix.render.HudOverlay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * The client entrypoint that fabric.mod.json names. It hooks the workstation overlay into every HUD
 * frame.
 */
public class MilarixClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		HudRenderCallback.EVENT.register(HudOverlay::render);
	}
}
