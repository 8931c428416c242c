// Stand-in for Minecraft 1.21: a banner's pattern layers, bottom first, as a data component.
package net.minecraft;

import java.util.List;

public record class_9307(List<class_9308> comp_2428) {
	public static final class_9307 field_49404 = new class_9307(List.of());

	@Override
	public String toString() {
		return comp_2428.toString();
	}

	public record class_9308(class_6880<class_2582> pattern, class_1767 color) {
		@Override
		public String toString() {
			return color + " " + pattern;
		}
	}
}
