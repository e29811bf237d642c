package com.ixranix.imageeffect;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The image effects that EffectTask applies. Each returns a new ARGB_8888 bitmap of the source's
 * size and leaves the source untouched; every filter keeps each pixel's alpha but roundCorners.
 * Channel results are clamped to 0..255 and rounded to whole numbers.
 */
class ImageFilters {

	private interface PixelOp {
		int apply(int pixel);
	}

	private final Random random = new Random();

	/** Each pixel whose channels all fall under a threshold drawn at random for it turns black. */
	Bitmap applyBlackFilter(Bitmap src) {
		return map(src, p -> {
			int threshold = random.nextInt(256);
			boolean dark = Color.red(p) < threshold && Color.green(p) < threshold && Color.blue(p) < threshold;
			return dark ? argb(p, 0, 0, 0) : p;
		});
	}

	/** Raises red (type 1), green (2) or blue (3) by percent %. */
	Bitmap boostColor(Bitmap src, int type, float percent) {
		final double factor = 1 + percent / 100.0;
		return map(src, p -> argb(p,
				type == 1 ? Color.red(p) * factor : Color.red(p),
				type == 2 ? Color.green(p) * factor : Color.green(p),
				type == 3 ? Color.blue(p) * factor : Color.blue(p)));
	}

	Bitmap adjustBrightness(Bitmap src, int value) {
		return map(src, p -> argb(p, Color.red(p) + value, Color.green(p) + value, Color.blue(p) + value));
	}

	/** Scales each channel by its value / 255. */
	Bitmap applyColorFilter(Bitmap src, double red, double green, double blue) {
		return map(src, p -> argb(p, Color.red(p) * red / 255, Color.green(p) * green / 255, Color.blue(p) * blue / 255));
	}

	/** Rounds each channel to the nearest multiple of bitOffset. */
	Bitmap reduceColorDepth(Bitmap src, int bitOffset) {
		return map(src, p -> argb(p,
				Math.round(Color.red(p) / (float) bitOffset) * bitOffset,
				Math.round(Color.green(p) / (float) bitOffset) * bitOffset,
				Math.round(Color.blue(p) / (float) bitOffset) * bitOffset));
	}

	/** Moves each channel away from 128 by ((100 + value) / 100)^2. */
	Bitmap adjustContrast(Bitmap src, double value) {
		final double factor = Math.pow((100 + value) / 100, 2);
		return map(src, p -> argb(p,
				(Color.red(p) - 128) * factor + 128,
				(Color.green(p) - 128) * factor + 128,
				(Color.blue(p) - 128) * factor + 128));
	}

	Bitmap emboss(Bitmap src) {
		return convolve(src, new double[] {-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
	}

	Bitmap engrave(Bitmap src) {
		return convolve(src, new double[] {-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
	}

	Bitmap applyGaussianBlur(Bitmap src) {
		return convolve(src, new double[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
	}

	Bitmap applyMeanRemoval(Bitmap src) {
		return convolve(src, new double[] {-1, -1, -1, -1, 9, -1, -1, -1, -1}, 1, 0);
	}

	Bitmap smooth(Bitmap src, double value) {
		return convolve(src, new double[] {1, 1, 1, 1, value, 1, 1, 1, 1}, value + 8, 0);
	}

	/** ORs random noise into the colour of each pixel. */
	Bitmap applyFleaEffect(Bitmap src) {
		return map(src, p -> p | random.nextInt(0x1000000));
	}

	/** Each channel c becomes 255 * (c / 255)^(1 / its gamma). */
	Bitmap adjustGamma(Bitmap src, double red, double green, double blue) {
		return map(src, p -> argb(p,
				255 * Math.pow(Color.red(p) / 255.0, 1 / red),
				255 * Math.pow(Color.green(p) / 255.0, 1 / green),
				255 * Math.pow(Color.blue(p) / 255.0, 1 / blue)));
	}

	Bitmap toGrayscale(Bitmap src) {
		return map(src, p -> {
			double grey = grey(p);
			return argb(p, grey, grey, grey);
		});
	}

	/** Gives every pixel the hue level (degrees), keeping its saturation and value. */
	Bitmap adjustHue(Bitmap src, int level) {
		return mapHsv(src, 0, level);
	}

	/** Gives every pixel the saturation level (0..1), keeping its hue and value. */
	Bitmap adjustSaturation(Bitmap src, int level) {
		return mapHsv(src, 1, level);
	}

	Bitmap invert(Bitmap src) {
		return map(src, p -> argb(p, 255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p)));
	}

	/** Makes the pixels outside a rounded rectangle of the given corner radius transparent. */
	Bitmap roundCorners(Bitmap src, float radius) {
		final int width = src.getWidth();
		final int height = src.getHeight();
		int[] pixels = pixels(src);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Distance of the pixel's centre from the rectangle inset by the radius.
				double dx = Math.max(0, Math.max(radius - (x + 0.5), x + 0.5 - (width - radius)));
				double dy = Math.max(0, Math.max(radius - (y + 0.5), y + 0.5 - (height - radius)));
				if (dx * dx + dy * dy > radius * radius) {
					pixels[y * width + x] = Color.TRANSPARENT;
				}
			}
		}
		return create(src, pixels);
	}

	/** Grey, then each channel plus depth times its factor. */
	Bitmap applySepiaToning(Bitmap src, int depth, double red, double green, double blue) {
		return map(src, p -> {
			double grey = grey(p);
			return argb(p, grey + depth * red, grey + depth * green, grey + depth * blue);
		});
	}

	/** ANDs each pixel with the colour. */
	Bitmap applyShading(Bitmap src, int color) {
		return map(src, p -> p & color);
	}

	/** Turns every colour by degree degrees around the grey axis. */
	Bitmap tint(Bitmap src, int degree) {
		final double angle = Math.toRadians(degree);
		final double same = Math.cos(angle) + (1 - Math.cos(angle)) / 3;
		final double next = (1 - Math.cos(angle)) / 3 - Math.sqrt(1.0 / 3) * Math.sin(angle);
		final double previous = (1 - Math.cos(angle)) / 3 + Math.sqrt(1.0 / 3) * Math.sin(angle);
		return map(src, p -> {
			int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
			return argb(p, r * same + g * next + b * previous,
					r * previous + g * same + b * next,
					r * next + g * previous + b * same);
		});
	}

	private Bitmap mapHsv(Bitmap src, final int component, final float value) {
		return map(src, p -> {
			float[] hsv = new float[3];
			Color.colorToHSV(p, hsv);
			hsv[component] = value;
			return Color.HSVToColor(Color.alpha(p), hsv);
		});
	}

	/**
	 * 3x3 convolution: each channel is the weighted sum of its neighbourhood divided by factor,
	 * plus offset. Border pixels take their missing neighbours from the nearest edge pixel.
	 */
	private Bitmap convolve(Bitmap src, double[] matrix, double factor, double offset) {
		final int width = src.getWidth();
		final int height = src.getHeight();
		int[] in = pixels(src);
		int[] out = new int[in.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				double r = 0, g = 0, b = 0;
				for (int k = 0; k < 9; k++) {
					int nx = Math.min(width - 1, Math.max(0, x + k % 3 - 1));
					int ny = Math.min(height - 1, Math.max(0, y + k / 3 - 1));
					int n = in[ny * width + nx];
					r += Color.red(n) * matrix[k];
					g += Color.green(n) * matrix[k];
					b += Color.blue(n) * matrix[k];
				}
				int p = in[y * width + x];
				out[y * width + x] = argb(p, r / factor + offset, g / factor + offset, b / factor + offset);
			}
		}
		return create(src, out);
	}

	private Bitmap map(Bitmap src, PixelOp op) {
		int[] pixels = pixels(src);
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = op.apply(pixels[i]);
		}
		return create(src, pixels);
	}

	private static int[] pixels(Bitmap src) {
		int[] pixels = new int[src.getWidth() * src.getHeight()];
		src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return pixels;
	}

	private static Bitmap create(Bitmap src, int[] pixels) {
		Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return result;
	}

	private static double grey(int p) {
		return 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
	}

	private static int argb(int pixel, double red, double green, double blue) {
		return Color.argb(Color.alpha(pixel), clamp(red), clamp(green), clamp(blue));
	}

	private static int clamp(double value) {
		return value < 0 ? 0 : value > 255 ? 255 : (int) Math.round(value);
	}
}
