/*
 * Robolectric tests that drive MainActivity through its camera, photo, flash, share, wallpaper,
 * effects, gallery and button-bar flows on the host. Each test calls open() first, which registers
 * the two cameras through Start, builds the activity and creates the back preview's surface.
 * shoot() and shootBoth() then play the device's part: the focus callback, a generated JPEG per
 * camera, and the front preview's surface between the two shots. Assertions read toasts, button
 * states, started intents, broadcasts, Analytics log lines and icon colours.
 */
package com.ixranix.camera.backfront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ixranix.gallery.GalleryActivity;
import com.ixranix.imageeffect.ImageEffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Cameras must be registered before the activity is built, and the preview surface can only be
	 * created once the activity has put a SurfaceView into the back container.
	 */
	private MainActivity open() throws Exception {
		Start.addCameras();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_back));
		return activity;
	}

	/**
	 * Reads the activity's private camera field, so each call returns whichever camera is open at
	 * that moment, for example the front one after the first shot.
	 */
	private static Camera camera(MainActivity activity) throws Exception {
		Field field = MainActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		return (Camera) field.get(activity);
	}

	/** A landscape JPEG as a sensor gives it: top half one colour, bottom half the other. */
	private static byte[] jpeg(int top, int bottom) {
		// A 640x480 frame: the whole bitmap takes the top colour, then rows 240 to 479 are
		// repainted with the bottom colour. JPEG quality 95 still shifts colours slightly, which
		// near() allows for.
		Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(top);
		for (int y = 240; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				bitmap.setPixel(x, y, bottom);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}

	/** Photo button, focus, and the device's JPEG. */
	private static void shoot(MainActivity activity, byte[] jpeg) throws Exception {
		// The click must request auto-focus before the test fires the success callback; the
		// picture callback then receives the generated JPEG directly.
		activity.findViewById(R.id.bPhoto).performClick();
		Camera camera = camera(activity);
		assertTrue(shadowOf(camera).hasRequestedAutoFocus());
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		// The host's setDisplayOrientation overwrites the sensor's orientation, which a device keeps.
		Start.addCameras();
		activity.onPictureTaken(jpeg, camera);
	}

	/**
	 * Back shot red over yellow, then the front preview must appear and get its surface before the
	 * front shot, green over blue. Both shots end up in one saved file, so exactly one file is
	 * expected in Pictures/BackFront.
	 */
	private static File shootBoth(MainActivity activity) throws Exception {
		shoot(activity, jpeg(Color.RED, Color.YELLOW));
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_front));
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		shoot(activity, jpeg(Color.GREEN, Color.BLUE));
		File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BackFront").listFiles();
		assertEquals(1, files.length);
		return files[0];
	}

	/**
	 * Each channel must differ by less than 60. For example, red 255 against 200 passes
	 * (difference 55), while 255 against 190 fails (difference 65).
	 */
	private static boolean near(int pixel, int color) {
		return Math.abs(Color.red(pixel) - Color.red(color)) < 60
				&& Math.abs(Color.green(pixel) - Color.green(color)) < 60
				&& Math.abs(Color.blue(pixel) - Color.blue(color)) < 60;
	}

	/**
	 * Icons are told apart by their middle pixel. The cast assumes the view holds a
	 * BitmapDrawable.
	 */
	private static int centreColour(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void openShowsBackPreviewAndFlashMode() throws Exception {
		MainActivity activity = open();
		Camera camera = camera(activity);
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(Camera.Parameters.FLASH_MODE_AUTO, camera.getParameters().getFlashMode());
		assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
		// (255, 204, 128) is the icon colour that flashCyclesAutoOnOff also finds after a full
		// cycle back to auto.
		assertTrue(near(centreColour((ImageView) activity.findViewById(R.id.bSelectFlash)), Color.rgb(255, 204, 128)));
		assertTrue(activity.findViewById(R.id.bPhoto).isEnabled());
		// Send stays off until a photo has been saved.
		assertFalse(activity.findViewById(R.id.bSend).isEnabled());
	}

	@Test
	public void oneCameraDeviceIsRefused() throws Exception {
		// Only a back camera is registered. The refusal toast does not exist right after setup, so
		// the loop runs the main looper until it appears, for at most 500 rounds of 10 ms, about 5
		// seconds.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(activity.getString(R.string.eCamera3), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.bPhoto).isEnabled());
	}

	@Test
	public void doublePhotoIsSavedAndPhotoAgainResets() throws Exception {
		MainActivity activity = open();
		File saved = shootBoth(activity);

		// The toast text is tGuardar, a space and the full path. The name is IMG_, eight digits,
		// an underscore, six digits and .jpg.
		assertEquals(activity.getString(R.string.tGuardar) + " " + saved.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
		// The first broadcast asks the media scanner to index exactly the saved file.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
		assertTrue(activity.findViewById(R.id.bSend).isEnabled());
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=photo"));

		// Back photo rotated on top (its top half ends on the right); front photo rotated and
		// mirrored below (its top half, green, ends on the right too instead of the left).
		Bitmap frames = BitmapFactory.decodeFile(saved.getPath());
		int w = frames.getWidth();
		int h = frames.getHeight();
		// Probing at the quarter points keeps each sample away from the colour boundaries, where
		// JPEG blurs the edges. The upper half must come from the back shot and the lower half
		// from the front shot.
		assertTrue(near(frames.getPixel(w / 4, h / 4), Color.YELLOW));
		assertTrue(near(frames.getPixel(3 * w / 4, h / 4), Color.RED));
		assertTrue(near(frames.getPixel(w / 4, 3 * h / 4), Color.BLUE));
		assertTrue(near(frames.getPixel(3 * w / 4, 3 * h / 4), Color.GREEN));

		// Pressing photo after a save starts over: both image views lose their bitmaps, camera 0
		// previews again and send is disabled.
		activity.findViewById(R.id.bPhoto).performClick();
		assertNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_back)).getDrawable()).getBitmap());
		assertNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_front)).getDrawable()).getBitmap());
		assertNotNull(Start.awaitPreview(activity, R.id.camera_preview_back));
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertFalse(activity.findViewById(R.id.bSend).isEnabled());
	}

	@Test
	public void failedSaveLeavesSendWallpaperAndEffectsOff() throws Exception {
		MainActivity activity = open();
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		// The app's folder is taken by a file, so the JPEG can't be written.
		assertTrue(new File(pictures, "BackFront").createNewFile());
		shoot(activity, jpeg(Color.RED, Color.YELLOW));
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_front));
		shoot(activity, jpeg(Color.GREEN, Color.BLUE));

		// A failed write shows eErrorFichero. Send, wallpaper and effects stay off, while the
		// photo button stays on so the user can shoot again.
		assertEquals(activity.getString(R.string.eErrorFichero), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.findViewById(R.id.bSend).isEnabled());
		assertFalse(activity.findViewById(R.id.bWallpaper).isEnabled());
		assertFalse(activity.findViewById(R.id.bImageEffect).isEnabled());
		assertTrue(activity.findViewById(R.id.bPhoto).isEnabled());
	}

	@Test
	public void secondPhotoFiresByItselfWithPhoto1Click() throws Exception {
		MainActivity activity = open();
		// The preference is set after open(), so it is read when the shots are taken. After the
		// back shot, the front camera has not asked for focus yet and the photo button is
		// disabled. Within 2000 ms of main-looper time, focus is requested without any press.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("photo1Click", true).commit();
		shoot(activity, jpeg(Color.RED, Color.YELLOW));
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_front));
		Camera front = camera(activity);
		assertFalse(shadowOf(front).hasRequestedAutoFocus());
		assertFalse(activity.findViewById(R.id.bPhoto).isEnabled());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(shadowOf(front).hasRequestedAutoFocus());
	}

	@Test
	public void focusFailureAndInterruptions() throws Exception {
		MainActivity activity = open();
		Camera camera = camera(activity);
		// Offering fixed focus lets the failed focus callback fall back to it. The test then
		// checks that the mode is auto again afterwards.
		shadowOf(camera.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_FIXED);
		activity.findViewById(R.id.bPhoto).performClick();
		shadowOf(camera).invokeAutoFocusCallback(false, camera);
		// Shot with fixed focus, auto focus set back; the host's empty picture doesn't decode.
		assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
		assertEquals(activity.getString(R.string.eCamara2), ShadowToast.getTextOfLatestToast());
		activity.onAutoFocus(true, camera);

		// A press while focusing starts over with a new back camera.
		activity.onPictureTaken(jpeg(Color.RED, Color.YELLOW), camera);
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_front));
		Camera front = camera(activity);
		// The first press on the front camera requests focus; the second press arrives while
		// focusing, releases the front camera and reopens the back one with the back image
		// cleared.
		activity.findViewById(R.id.bPhoto).performClick();
		activity.findViewById(R.id.bPhoto).performClick();
		assertTrue(shadowOf(front).isReleased());
		Start.createSurface(Start.awaitPreview(activity, R.id.camera_preview_back));
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_back)).getDrawable()).getBitmap());
		// The new back camera accepts a press normally and requests focus again.
		activity.findViewById(R.id.bPhoto).performClick();
		assertTrue(shadowOf(camera(activity)).hasRequestedAutoFocus());
	}

	@Test
	public void flashCyclesAutoOnOff() throws Exception {
		MainActivity activity = open();
		View flash = activity.findViewById(R.id.bSelectFlash);
		// Starting from auto, each press moves to the next mode: on, off, then auto again.
		String[] cycle = {Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO};
		for (String mode : cycle) {
			flash.performClick();
			assertEquals(mode, camera(activity).getParameters().getFlashMode());
		}
		assertTrue(near(centreColour((ImageView) flash), Color.rgb(255, 204, 128)));
		flash.performClick();
		// One more press selects on, whose icon is yellower, (255, 241, 118).
		assertTrue(near(centreColour((ImageView) flash), Color.rgb(255, 241, 118)));
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=changeflashtype"));
	}

	@Test
	public void sendSharesTheSavedPhoto() throws Exception {
		MainActivity activity = open();
		// Before any saved photo, send only shows the tEnviaImagenNo toast.
		activity.findViewById(R.id.bSend).performClick();
		assertEquals(activity.getString(R.string.tEnviaImagenNo), ShadowToast.getTextOfLatestToast());

		File saved = shootBoth(activity);
		activity.send(null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.parse("file://" + saved.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperIsSetFromTheSavedPhoto() throws Exception {
		MainActivity activity = open();
		activity.wallpaper(null);
		// Before any saved photo, wallpaper only shows the tWallpaperNo toast.
		assertEquals(activity.getString(R.string.tWallpaperNo), ShadowToast.getTextOfLatestToast());

		shootBoth(activity);
		activity.findViewById(R.id.bWallpaper).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The wallpaper is set only after the dialog's positive button is pressed. Idling the main
		// looper lets that work finish before the system wallpaper is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(wallpaper);
		// The wallpaper bitmap is as wide as the screen.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
	}

	@Test
	public void effectsAndGalleryButtonsOpenTheirScreens() throws Exception {
		MainActivity activity = open();
		File saved = shootBoth(activity);
		activity.findViewById(R.id.bImageEffect).performClick();
		Intent effects = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageEffectActivity.class.getName(), effects.getComponent().getClassName());
		// The effects screen receives the saved file's path in the image extra.
		assertEquals(saved.getPath(), effects.getStringExtra("image"));

		activity.showGallery(null);
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		// getIntExtra defaults to 0 here, so reading 1 proves the activity set the fragment index
		// explicitly.
		assertEquals(1, gallery.getIntExtra("com.ixranix.gallery.FRAGMENT_INDEX", 0));
	}

	@Test
	public void buttonBarsHideAndShow() throws Exception {
		MainActivity activity = open();
		View bar = activity.findViewById(R.id.b1);
		ImageView arrow = (ImageView) activity.findViewById(R.id.bhideButtonBar1);
		// The first press hides bar b1 with a translate animation and switches the arrow to a
		// red-dominant icon. The second press shows the bar again with a green-dominant icon.
		arrow.performClick();
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertTrue(bar.getAnimation() instanceof TranslateAnimation);
		int pointsRight = centreColour(arrow);
		assertTrue(Color.red(pointsRight) > Color.green(pointsRight));
		arrow.performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertTrue(Color.green(centreColour(arrow)) > Color.red(centreColour(arrow)));

		// The second arrow controls a different bar, b3.
		activity.findViewById(R.id.bhideButtonBar2).performClick();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.b3).getVisibility());
	}
}
