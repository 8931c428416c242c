// Stand-in for Minecraft 1.21: the draw context, a plain renderer that draws into an image of the
// window's scaled size and records the items it draws there.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
	public final BufferedImage image;
	public final List<Drawn> drawn = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public class_4587 method_51448() {
		return matrices;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		Matrix4f m = matrices.top();
		Graphics2D graphics = image.createGraphics();
		graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
		graphics.dispose();
	}

	/**
	 * Draws the item as a 16 by 16 square in a colour made from its name (no textures here), and
	 * records it with its top left corner on screen.
	 */
	public void method_51427(class_1799 stack, int x, int y) {
		method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.method_7909().name.hashCode());
		Vector3f corner = matrices.top().transformPosition(x, y, 0, new Vector3f());
		drawn.add(new Drawn(stack, corner.x, corner.y));
	}

	public record Drawn(class_1799 stack, float x, float y) {
	}
}
