/*
 * Checks ImageFilters pixel by pixel on tiny ARGB bitmaps. Each expected colour is compared as a
 * hex string, so a failure shows all four channels. Only the first pixels listed for each result
 * are compared. The tests cover per-pixel colour filters with clamping, 3x3 neighbourhood filters
 * on a 3x3 image, and round corners.
 */
package com.ixranix.imageeffect;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {

	private final ImageFilters filters = new ImageFilters();

	private static Bitmap bitmap(int width, int height, int... pixels) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private static void assertPixels(Bitmap result, int... expected) {
		int[] actual = new int[result.getWidth() * result.getHeight()];
		result.getPixels(actual, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
		for (int i = 0; i < expected.length; i++) {
			// The message names the index of the pixel, counted row by row, so pixel 4 of a 3x3
			// image is its centre.
			assertEquals("pixel " + i, Integer.toHexString(expected[i]), Integer.toHexString(actual[i]));
		}
	}

	@Test
	public void pointFiltersComputeAndClampEachChannel() {
		Bitmap src = bitmap(2, 1, Color.rgb(100, 150, 200), Color.rgb(250, 10, 240));
		// Each channel becomes 255 minus itself: 100 gives 155 and 250 gives 5.
		assertPixels(filters.invert(src), Color.rgb(155, 105, 55), Color.rgb(5, 245, 15));
		// 141 matches 0.299·100 + 0.587·150 + 0.114·200 = 140.75, rounded.
		assertPixels(filters.toGrayscale(src), Color.rgb(141, 141, 141));
		// 200 + 80 = 280 is clamped to 255.
		assertPixels(filters.adjustBrightness(src, 80), Color.rgb(180, 230, 255));
		// 10 − 80 is clamped to 0.
		assertPixels(filters.adjustBrightness(src, -80), Color.rgb(20, 70, 120), Color.rgb(170, 0, 160));
		// Channel 1 here is red: 100 + 40 = 140, and 250 + 40 is clamped to 255.
		assertPixels(filters.boostColor(src, 1, 40f), Color.rgb(140, 150, 200), Color.rgb(255, 10, 240));
		assertPixels(filters.boostColor(src, 3, 67f), Color.rgb(100, 150, 255));
		// Channels round to the nearest multiple of 64: 100 gives 128, 200 gives 192, and 250
		// rounds up to 256, which is clamped to 255.
		assertPixels(filters.reduceColorDepth(src, 64), Color.rgb(128, 128, 192), Color.rgb(255, 0, 255));
		assertPixels(filters.applyColorFilter(src, 255.0, 0.0, 0.0), Color.rgb(100, 0, 0));
		// ANDing with cyan (red 0, green and blue 255) clears red and keeps the other two
		// channels.
		assertPixels(filters.applyShading(src, Color.CYAN), Color.rgb(0, 150, 200));
		assertPixels(filters.applySepiaToning(src, 10, 1.5, .6, .12), Color.rgb(156, 147, 142));
		// 255·(100/255)^(1/1.8) ≈ 151.6 rounds to 152.
		assertPixels(filters.adjustGamma(src, 1.8, 1.8, 1.8), Color.rgb(152, 190, 223));
		assertPixels(filters.adjustContrast(src, 70.0), Color.rgb(47, 192, 255));
		assertPixels(filters.tint(src, 120), Color.rgb(200, 100, 150));
		assertPixels(filters.adjustSaturation(src, 0), Color.rgb(200, 200, 200));
		// The source is left as it was.
		assertPixels(src, Color.rgb(100, 150, 200), Color.rgb(250, 10, 240));
	}

	@Test
	public void convolutionsTakeBorderNeighboursFromTheEdge() {
		int black = Color.BLACK;
		int grey = Color.rgb(160, 160, 160);
		Bitmap dot = bitmap(3, 3, black, black, black, black, grey, black, black, black, black);
		int corner = Color.rgb(10, 10, 10);
		int edge = Color.rgb(20, 20, 20);
		// The kernel weights 1-2-1 on each side, divided by 16, spread the grey 160 centre as 40
		// at the centre, 20 on the edges and 10 in the corners.
		assertPixels(filters.applyGaussianBlur(dot), corner, edge, corner, edge, Color.rgb(40, 40, 40), edge);
		// Weight 100 at the centre and 1 on each of its 8 neighbours gives 160·100/108 ≈ 148 at
		// the centre and 160/108 ≈ 1 beside it.
		assertPixels(filters.smooth(dot, 100.0), Color.rgb(1, 1, 1), Color.rgb(1, 1, 1), Color.rgb(1, 1, 1),
				Color.rgb(1, 1, 1), Color.rgb(148, 148, 148));

		Bitmap flat = bitmap(3, 3, grey, grey, grey, grey, grey, grey, grey, grey, grey);
		assertPixels(filters.applyMeanRemoval(flat), grey, grey, grey, grey, grey, grey, grey, grey, grey);
		int emboss = Color.rgb(127, 127, 127);
		// A flat image has no edges, so every pixel expects the same mid grey.
		assertPixels(filters.emboss(flat), emboss, emboss, emboss, emboss, emboss, emboss, emboss, emboss, emboss);
	}

	@Test
	public void roundCornersClearOnlyOutsideTheRadius() {
		int[] red = new int[100];
		java.util.Arrays.fill(red, Color.RED);
		// On a 10x10 bitmap, radius 4 clears the corner pixels but keeps pixels just inside the
		// arc and along the straight edges.
		Bitmap rounded = filters.roundCorners(bitmap(10, 10, red), 4f);
		assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
		assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 1));
		assertEquals(Color.TRANSPARENT, rounded.getPixel(9, 9));
		assertEquals(Color.RED, rounded.getPixel(1, 1));
		assertEquals(Color.RED, rounded.getPixel(0, 5));
		assertEquals(Color.RED, rounded.getPixel(5, 5));
	}
}
