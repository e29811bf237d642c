/*
 * Checks the CameraUtils helpers against the camera that Robolectric provides: choosing a preview
 * size for a wanted width and height, and the display rotation for a camera id and a screen
 * rotation. The orientation test registers cameras through Start.addCameras first.
 */
package com.ixranix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.hardware.Camera;
import android.view.Surface;

import com.ixranix.camera.backfront.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {

	private static String size(Camera.Size size) {
		return size.width + "x" + size.height;
	}

	@Test
	public void bestPreviewSizePrefersSameAspectThenAnyBigEnough() {
		// The host's preview sizes: 320x240 and 640x480.
		Camera.Parameters params = Camera.open().getParameters();
		// 200x150 has the same 4:3 shape as both sizes, and the smaller one is chosen.
		assertEquals("320x240", size(CameraUtils.getBestPreviewSize(200, 150, params)));
		assertEquals("640x480", size(CameraUtils.getBestPreviewSize(400, 300, params)));
		// Nothing reaches 1000x750, yet the same shape is still preferred.
		assertEquals("320x240", size(CameraUtils.getBestPreviewSize(1000, 750, params)));
		// No size shares the 300:290 shape, so the first size large enough is chosen.
		assertEquals("640x480", size(CameraUtils.getBestPreviewSize(300, 290, params)));
		// No size matches the shape and none is large enough, so the result is null.
		assertNull(CameraUtils.getBestPreviewSize(700, 700, params));
	}

	@Test
	public void displayOrientationFollowsFacingAndRotation() {
		Start.addCameras();
		// With no screen rotation, camera 2 expects 90 and camera 1 expects 270.
		assertEquals(90, CameraUtils.getCameraDisplayOrientation(Surface.ROTATION_0, 2));
		assertEquals(270, CameraUtils.getCameraDisplayOrientation(Surface.ROTATION_0, 1));
		assertEquals(0, CameraUtils.getCameraDisplayOrientation(Surface.ROTATION_90, 2));
		assertEquals(180, CameraUtils.getCameraDisplayOrientation(Surface.ROTATION_270, 2));
		assertEquals(0, CameraUtils.getCameraDisplayOrientation(Surface.ROTATION_90, 1));
	}
}
