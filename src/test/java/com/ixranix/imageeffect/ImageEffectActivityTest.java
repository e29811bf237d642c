/*
 * Runs ImageEffectActivity on a small JPEG and presses its effect buttons. Each effect finishes
 * off the main thread, so apply polls the progress bar and reads the resulting bitmap from the
 * main image view. One test finds every effect button by reflection over the IdRes fields named
 * effect_. Other tests cover saving the shown result to Pictures/BackFront, an image that cannot
 * be decoded, and the toggling button bar.
 */
package com.ixranix.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ImageEffectActivityTest {

	/** A colour JPEG: a checkerboard of two colours in 4-pixel squares. */
	private static File photo() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 24; y++) {
			for (int x = 0; x < 24; x++) {
				// (x/4 + y/4) % 2 alternates every 4 pixels in each direction: for example x=5,
				// y=0 gives 1, so that pixel is the blue-ish colour. Having two colours leaves
				// every effect something to change.
				bitmap.setPixel(x, y, (x / 4 + y / 4) % 2 == 0 ? Color.rgb(200, 60, 30) : Color.rgb(40, 120, 220));
			}
		}
		// The temp file has a .jpg suffix but lies outside the gallery folder, so the save test
		// finds only the file the activity writes.
		File file = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}

	private static ImageEffectActivity open(File image) {
		Intent intent = new Intent().putExtra("image", image.getPath());
		return Robolectric.buildActivity(ImageEffectActivity.class, intent).setup().get();
	}

	/** Presses an effect button and waits for its result. */
	private static Bitmap apply(ImageEffectActivity activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		View progress = activity.findViewById(IdRes.pBar);
		// Waits up to 500 rounds of 10 ms while the progress bar is visible, draining the main
		// looper each time so the result can post back.
		for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return ((BitmapDrawable) ((ImageView) activity.findViewById(IdRes.effect_main)).getDrawable()).getBitmap();
	}

	@Test
	public void everyEffectButtonShowsItsResult() throws Exception {
		ImageEffectActivity activity = open(photo());
		int buttons = 0;
		for (Field field : IdRes.class.getFields()) {
			// Every IdRes field whose name starts with effect_ is taken as an effect button,
			// except effect_main, which is the image view itself.
			if (field.getName().startsWith("effect_") && !field.getName().equals("effect_main")) {
				Bitmap shown = apply(activity, field.getInt(null));
				// The field name is the assertion message, so a failure names the effect that left
				// the picture unchanged.
				assertFalse(field.getName(), shown.sameAs(activity.sourceBitmap));
				assertEquals(activity.sourceBitmap.getWidth(), shown.getWidth());
				assertTrue(activity.findViewById(IdRes.bSave).isEnabled());
				buttons++;
			}
		}
		// The count guards against the loop passing with no buttons, or against buttons being
		// added or removed without anyone noticing.
		assertEquals(30, buttons);
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=applyimagefilter"));
	}

	@Test
	public void saveWritesTheShownResult() throws Exception {
		ImageEffectActivity activity = open(photo());
		Bitmap shown = apply(activity, IdRes.effect_invert);
		activity.findViewById(IdRes.bSave).performClick();

		File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BackFront").listFiles();
		assertEquals(1, saved.length);
		// The name must be IMG_, 8 digits, an underscore, 6 digits, then the effect's id name and
		// .jpg.
		assertTrue(saved[0].getName().matches("IMG_\\d{8}_\\d{6}_effect_invert\\.jpg"));
		assertEquals(activity.getString(StringRes.tGuardar) + " " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
		Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
		int expected = shown.getPixel(1, 1);
		int actual = written.getPixel(1, 1);
		// JPEG loss moves channels a little, so red and blue may each differ by up to 29 from the
		// shown pixel.
		assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 30 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 30);
		// Once the result is saved, the save button is disabled until another effect is applied.
		assertFalse(activity.findViewById(IdRes.bSave).isEnabled());
	}

	@Test
	public void undecodableImageGivesMemoryError() throws Exception {
		// An empty temp file with a .jpg suffix cannot be decoded as an image.
		File text = File.createTempFile("note", ".jpg");
		ImageEffectActivity activity = open(text);
		activity.findViewById(IdRes.effect_black).performClick();
		assertEquals(activity.getString(StringRes.eMemoria), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonBarHidesAndShows() throws Exception {
		ImageEffectActivity activity = open(photo());
		View arrow = activity.findViewById(IdRes.bhideButtonBar);
		arrow.performClick();
		assertEquals(View.INVISIBLE, activity.findViewById(IdRes.b1).getVisibility());
		arrow.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(IdRes.b1).getVisibility());
	}
}
