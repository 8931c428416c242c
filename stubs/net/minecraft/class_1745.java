// Stand-in for Minecraft 1.21: a banner pattern item and the tag of the patterns it unlocks.
package net.minecraft;

public class class_1745 extends class_1792 {
	private final class_6862<class_2582> patterns;

	public class_1745(String name, class_6862<class_2582> patterns) {
		super(name);
		this.patterns = patterns;
	}

	public class_6862<class_2582> method_7704() {
		return patterns;
	}
}
