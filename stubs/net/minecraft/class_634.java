// Stand-in for Minecraft 1.21: the connection to the server, which brings the registries.
package net.minecraft;

public record class_634(class_5455 registries) {
	public class_5455 method_29091() {
		return registries;
	}
}
