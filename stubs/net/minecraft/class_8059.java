// Stand-in for Minecraft 1.21: a smithing recipe, with its template, base and addition slots.
package net.minecraft;

public interface class_8059 extends class_1860<class_1799> {
	boolean method_48453(class_1799 stack);

	boolean method_48454(class_1799 stack);

	boolean method_30029(class_1799 stack);
}
