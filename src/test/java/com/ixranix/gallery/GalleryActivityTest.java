/*
 * Drives GalleryActivity under Robolectric against real JPEG files written to the public
 * Pictures/BackFront folder, in the two modes the tests use: FRAGMENT_INDEX 1 shows the thumbnail
 * grid and 2 shows the pager, with IMAGE_POSITION choosing the first photo shown. The helpers
 * write solid-colour photos, open the activity with those extras and drain the main looper so that
 * posted work has run. Other helpers then read the pager, its current image path and its button
 * bar. Dialog steps go through confirm, which clicks the positive button of the latest dialog.
 */
package com.ixranix.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixranix.imageeffect.ImageEffectActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	/**
	 * Resolves the same folder the gallery scans, and creates it so that a test can start from an
	 * existing but empty folder.
	 */
	private static File folder() {
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BackFront");
		folder.mkdirs();
		return folder;
	}

	/**
	 * Writes a 60x80 JPEG filled with one colour. JPEG is lossy, so the checks on it use
	 * thresholds such as > 200 rather than exact values.
	 */
	static File photo(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(folder(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	private static void threePhotos() throws Exception {
		photo("a.jpg", Color.RED);
		photo("b.jpg", Color.GREEN);
		photo("c.jpg", Color.BLUE);
	}

	/** The photos in the order the gallery lists them. */
	private static File[] listed() {
		// listFiles promises no sorted order, so the tests look photos up by index here instead of
		// assuming that a.jpg comes first.
		return folder().listFiles();
	}

	private static GalleryActivity open(int fragmentIndex, int position) {
		Intent intent = new Intent(Intent.ACTION_VIEW)
				.putExtra("com.ixranix.gallery.FRAGMENT_INDEX", fragmentIndex)
				.putExtra("com.ixranix.gallery.IMAGE_POSITION", position);
		// setup runs the activity through create, start and resume; the idle that follows runs
		// whatever those steps posted to the main thread.
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ViewPager pager(GalleryActivity activity) {
		return (ViewPager) activity.findViewById(IdIds.pager);
	}

	/**
	 * The pager fragment is found by its simple class name used as a tag, and it reports its
	 * current photo as a file Uri string.
	 */
	private static String current(GalleryActivity activity) {
		return ((ImagePagerFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(ImagePagerFragment.class.getSimpleName())).getCurrentImagePath();
	}

	/** The pager's buttons: send, wallpaper, delete, effects. */
	private static void press(GalleryActivity activity, int button) {
		((ViewGroup) activity.findViewById(IdIds.b1)).getChildAt(button).performClick();
	}

	/**
	 * Draining the looper after the click lets the dialog's action, and anything it posts, finish
	 * before the test checks the result.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void stopLoader() {
		// ImageLoader is a process-wide singleton, so it is torn down after each test and the next
		// activity can set it up again.
		ImageLoader.getInstance().destroy();
	}

	@Test
	public void gridShowsEveryPhotoAndOpensThePagerOnTap() throws Exception {
		threePhotos();
		GalleryActivity activity = open(1, 0);
		GridView grid = (GridView) activity.findViewById(IdIds.grid);
		assertEquals(3, grid.getAdapter().getCount());
		// In grid mode the pager's button bar exists but stays hidden.
		assertEquals(View.INVISIBLE, activity.findViewById(IdIds.b1).getVisibility());

		for (int i = 0; i < 3; i++) {
			ViewHolder row = (ViewHolder) grid.getChildAt(i).getTag();
			// Thumbnails load off the main thread and post back, so this polls for up to 300
			// rounds of 10 ms until the row's spinner is gone.
			for (int wait = 0; wait < 300 && row.progressBar.getVisibility() != View.GONE; wait++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertEquals(View.GONE, row.progressBar.getVisibility());
			Bitmap thumbnail = ((BitmapDrawable) row.imageView.getDrawable()).getBitmap();
			int colour = thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2);
			int[] channels = {Color.red(colour), Color.green(colour), Color.blue(colour)};
			// The first letter of the listed name picks the channel that threePhotos filled: for
			// example "b.jpg" gives index 1, so green must be above 200 in the middle of the
			// thumbnail.
			assertTrue(channels["abc".indexOf(listed()[i].getName().charAt(0))] > 200);
		}

		// A tap on grid item 1 should reopen the same activity in pager mode (FRAGMENT_INDEX 2) at
		// IMAGE_POSITION 1.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent pager = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals(2, pager.getIntExtra("com.ixranix.gallery.FRAGMENT_INDEX", 0));
		assertEquals(1, pager.getIntExtra("com.ixranix.gallery.IMAGE_POSITION", 0));
	}

	@Test
	public void gridRescansWhenBackFromThePager() throws Exception {
		File first = photo("a.jpg", Color.RED);
		photo("b.jpg", Color.GREEN);
		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) controller.get().findViewById(IdIds.grid);
		first.delete();
		// A plain pause and resume must not rescan the folder, so the count stays at 2 even though
		// a.jpg is already gone.
		controller.pause().resume();
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Only the return from the pager, opened by the tap, triggers a rescan, which drops the
		// deleted photo and leaves 1.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		grid = (GridView) controller.get().findViewById(IdIds.grid);
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void emptyFolderClosesTheGrid() {
		// Creates the folder with no photos in it, so the grid has nothing to show and the
		// activity must finish itself.
		folder();
		assertTrue(open(1, 0).isFinishing());
	}

	@Test
	public void pagerStartsAtThePositionAndSwipes() throws Exception {
		threePhotos();
		GalleryActivity activity = open(2, 1);
		assertEquals(3, pager(activity).getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(IdIds.b1).getVisibility());
		// Opened at position 1, the pager shows the second listed photo, compared as a file Uri
		// string.
		assertEquals(Uri.fromFile(listed()[1]).toString(), current(activity));

		// Moving the pager by code should update the current path just as a swipe would.
		pager(activity).setCurrentItem(2);
		assertEquals(Uri.fromFile(listed()[2]).toString(), current(activity));
	}

	@Test
	public void sendSharesTheCurrentPhoto() throws Exception {
		photo("a.jpg", Color.RED);
		GalleryActivity activity = open(2, 0);
		press(activity, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Sharing goes through a chooser that wraps the actual ACTION_SEND intent, carried in
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(listed()[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Analytics hits are read back as lines logged under the tag "Analytics".
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=gallerysend"));
	}

	@Test
	public void wallpaperIsSetFromTheCurrentPhoto() throws Exception {
		photo("a.jpg", Color.RED);
		GalleryActivity activity = open(2, 0);
		press(activity, 1);
		confirm();
		// The wallpaper is read back from the system wallpaper slot. Its centre must still be red:
		// red above 200 and green below 60, which leaves room for JPEG loss.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(wallpaper);
		int centre = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
		assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
	}

	@Test
	public void deleteRemovesThePhotoAndGoesBackWhenNoneIsLeft() throws Exception {
		photo("a.jpg", Color.RED);
		photo("b.jpg", Color.GREEN);
		GalleryActivity activity = open(2, 0);
		// The path is taken from the Uri that the pager reports, so the test deletes whichever
		// photo is listed first.
		File first = new File(Uri.parse(current(activity)).getPath());
		press(activity, 2);
		confirm();
		assertFalse(first.exists());
		assertEquals(activity.getString(StringIds.eDeletedFile), ShadowToast.getTextOfLatestToast());
		assertEquals(1, pager(activity).getAdapter().getCount());
		// With one photo left the pager stays open.
		assertFalse(activity.isFinishing());

		// Lets the pager settle after the first delete before the second press.
		shadowOf(Looper.getMainLooper()).idle();
		press(activity, 2);
		confirm();
		assertEquals(0, listed().length);
		// Deleting the last photo empties the folder, and the activity closes.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedDeleteKeepsThePhoto() throws Exception {
		// A folder that holds a file can't be deleted as a file.
		File stuck = new File(folder(), "stuck.jpg");
		// A directory named like a photo is listed by the gallery, but File.delete fails on it
		// while it holds a file.
		stuck.mkdir();
		// The nested name writes the photo inside the stuck.jpg directory.
		photo("stuck.jpg/inner.jpg", Color.RED);
		GalleryActivity activity = open(2, 0);
		press(activity, 2);
		confirm();
		assertTrue(stuck.exists());
		assertEquals(activity.getString(StringIds.eNonDeletedFile), ShadowToast.getTextOfLatestToast());
		// After the failed delete the entry is still listed, so the pager keeps its one page.
		assertEquals(1, pager(activity).getAdapter().getCount());
	}

	@Test
	public void effectsOpenOnTheCurrentPhoto() throws Exception {
		File photo = photo("a.jpg", Color.RED);
		GalleryActivity activity = open(2, 0);
		press(activity, 3);
		Intent effects = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageEffectActivity.class.getName(), effects.getComponent().getClassName());
		// Unlike the pager, the effects screen takes a plain file path in the "image" extra, not a
		// Uri.
		assertEquals(photo.getPath(), effects.getStringExtra("image"));
	}

	@Test
	public void buttonBarHidesAndShows() throws Exception {
		photo("a.jpg", Color.RED);
		GalleryActivity activity = open(2, 0);
		ImageView arrow = (ImageView) activity.findViewById(IdIds.bhideButtonBar);
		// The arrow toggles the bar: the first click hides it and the second shows it again.
		arrow.performClick();
		assertEquals(View.INVISIBLE, activity.findViewById(IdIds.b1).getVisibility());
		arrow.performClick();
		assertEquals(View.VISIBLE, activity.findViewById(IdIds.b1).getVisibility());
	}
}
