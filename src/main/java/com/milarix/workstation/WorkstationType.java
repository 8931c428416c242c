/*
 * Ties each supported workstation to one block constant. fromBlock scans the constants in
 * declaration order, compares by reference and returns the first match or empty. HudOverlay uses
 * the result to decide whether a block gets an overlay.
 */
package com.milarix.workstation;

import java.util.Optional;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public enum WorkstationType {
	CRAFTING_TABLE(class_2246.field_9980),
	FURNACE(class_2246.field_10181),
	BLAST_FURNACE(class_2246.field_16333),
	SMOKER(class_2246.field_16334),
	STONECUTTER(class_2246.field_16335),
	SMITHING_TABLE(class_2246.field_16329),
	BREWING_STAND(class_2246.field_10333),
	LOOM(class_2246.field_10083),
	ENCHANTING_TABLE(class_2246.field_10485),
	ANVIL(class_2246.field_10535),
	CHIPPED_ANVIL(class_2246.field_10105),
	DAMAGED_ANVIL(class_2246.field_10414),
	GRINDSTONE(class_2246.field_16337),
	CARTOGRAPHY_TABLE(class_2246.field_16336);

	private final class_2248 block;

	WorkstationType(class_2248 block) {
		this.block = block;
	}

	public class_2248 getBlock() {
		return block;
	}

	/**
	 * Groups the three anvil variants, which are otherwise separate constants.
	 */
	public boolean isAnvil() {
		return this == ANVIL || this == CHIPPED_ANVIL || this == DAMAGED_ANVIL;
	}

	public static Optional<WorkstationType> fromBlock(class_2248 block) {
		for (WorkstationType type : values()) {
			if (type.block == block) return Optional.of(type);
		}
		return Optional.empty();
	}
}
