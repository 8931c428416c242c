// Stand-in for Minecraft 1.21: the one client, with what it shows and where it looks.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_1657 field_1724;
	public class_1937 field_1687;
	public class_757 field_1773;
	public class_437 field_1755;
	public class_239 field_1765;
	public final class_315 field_1690 = new class_315();
	public class_634 connection;
	public class_1041 window;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_634 method_1562() {
		return connection;
	}

	public class_1041 method_22683() {
		return window;
	}
}
