/*
 * Projects the horizontal centre of a block, raised by yOffset, to scaled screen pixels. It uses
 * the camera's position and rotation and a perspective with fovDegrees as the vertical field of
 * view. Points behind the camera or outside the view give empty.
 */
package com.milarix.util;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ScreenProjection {

	/**
	 * Each call overwrites this quaternion instead of allocating a new one.
	 */
	private static final Quaternionf SCRATCH_ROTATION = new Quaternionf();

	public static Optional<float[]> project(class_2338 pos, double yOffset,
	                                        class_4184 camera, int scaledWidth, int scaledHeight,
	                                        double fovDegrees) {
		class_243 camPos = camera.method_19326();
		float rx = (float) ((pos.method_10263() + 0.5) - camPos.field_1352);
		float ry = (float) ((pos.method_10264() + yOffset) - camPos.field_1351);
		float rz = (float) ((pos.method_10260() + 0.5) - camPos.field_1350);

		Vector3f v = new Vector3f(rx, ry, rz);

		// Transform to camera space using the conjugate of camera rotation.
		camera.method_23767().conjugate(SCRATCH_ROTATION).transform(v);

		// Camera forward is -Z, so points in front have negative z in view space.
		if (v.z >= 0) return Optional.empty();

		float tanHalfFov = (float) Math.tan(Math.toRadians(fovDegrees * 0.5));
		float aspect = (float) scaledWidth / scaledHeight;

		float ndcX = v.x / (-v.z * tanHalfFov * aspect);
		// Only x is divided by aspect, so fovDegrees acts vertically. With 70 degrees, tanHalfFov
		// is about 0.7, and a point at (0, 0.7, -1) gives ndcY = 1, the top edge.
		float ndcY = v.y / (-v.z * tanHalfFov);

		if (ndcX < -1 || ndcX > 1 || ndcY < -1 || ndcY > 1) return Optional.empty();

		float screenX = (ndcX + 1) * 0.5f * scaledWidth;
		// Screen y grows downward, hence 1 - ndcY.
		float screenY = (1 - ndcY) * 0.5f * scaledHeight;

		return Optional.of(new float[]{screenX, screenY});
	}
}
