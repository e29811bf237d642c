/*
 * Tests the rate prompt that GalleryActivity raises, the error report and the installation id. The
 * prompt state lives in default shared preferences as voteYear, voteMonth, voteDay and voteDone.
 * Each test writes the state it needs, opens the gallery and reads the latest dialog. Analytics
 * hits are read back as lines logged under the tag "Analytics".
 */
package com.ixranix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixranix.gallery.GalleryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private void storeVoteDate(GregorianCalendar date) {
		// The month is stored as Calendar.MONTH, which counts from 0, so the code that reads it
		// must use the same base.
		prefs.edit().putInt("voteYear", date.get(GregorianCalendar.YEAR))
				.putInt("voteMonth", date.get(GregorianCalendar.MONTH))
				.putInt("voteDay", date.get(GregorianCalendar.DAY_OF_MONTH)).commit();
	}

	private static GregorianCalendar daysAgo(int days) {
		GregorianCalendar date = new GregorianCalendar();
		date.add(GregorianCalendar.DAY_OF_MONTH, -days);
		return date;
	}

	/** The gallery asks for the rate prompt as the last step of its setup. */
	private static AlertDialog openGallery() {
		Robolectric.buildActivity(GalleryActivity.class).setup();
		// Returns null when no dialog has been shown since the last reset.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog prompt, int button) {
		prompt.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void stopLoader() {
		ImageLoader.getInstance().destroy();
	}

	@Test
	public void ratePromptWaitsItsDaysThenRatesForGood() {
		// With no stored date, the first launch shows no prompt and starts the wait by storing
		// today's date.
		assertNull(openGallery());
		assertEquals(new GregorianCalendar().get(GregorianCalendar.YEAR), prefs.getInt("voteYear", 0));

		storeVoteDate(daysAgo(6));
		// Six days is still inside the wait, while eight days past the stored date brings the
		// prompt up.
		assertNull(openGallery());

		storeVoteDate(daysAgo(8));
		AlertDialog prompt = openGallery();
		assertTrue(prompt.isShowing());
		press(prompt, AlertDialog.BUTTON_POSITIVE);
		// Rating sets voteDone and opens the store page for the app's package.
		assertTrue(prefs.getBoolean("voteDone", false));
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.ixranix.camera.backfront"), store.getData());
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=rate"));

		ShadowAlertDialog.reset();
		// Once rated, the prompt never comes back, even though the stored date is still old.
		assertNull(openGallery());
	}

	@Test
	public void remindLaterRestartsTheWait() {
		storeVoteDate(daysAgo(30));
		press(openGallery(), AlertDialog.BUTTON_NEGATIVE);
		// "Remind later" stores today's date again, so the full wait starts over, but voteDone
		// stays false.
		assertEquals(new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH), prefs.getInt("voteDay", 0));
		assertFalse(prefs.getBoolean("voteDone", false));
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("label=remindlater"));
	}

	@Test
	public void errorReportSendsANonFatalExceptionHit() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The exception is built in this test method, so its top stack frame, which appears in the
		// description, is this method.
		ErrorReporter.reportError(activity, new IllegalStateException("boom"));
		String hit = ShadowLog.getLogsForTag("Analytics").get(0).msg;
		// The expected text is the class's simple name, the message in parentheses, then @, the
		// thrower's class, method and line.
		assertTrue(hit, hit.contains("description=IllegalStateException (boom) @" + getClass().getName()
				+ ".errorReportSendsANonFatalExceptionHit:"));
		assertTrue(hit, hit.contains("{" + Thread.currentThread().getName() + "}"));
		assertTrue(hit, hit.contains("fatal=false"));
	}

	@Test
	public void installationIdStaysForOneInstall() {
		String id = FileUtils.getInstallationId(RuntimeEnvironment.getApplication());
		assertEquals(id, FileUtils.getInstallationId(RuntimeEnvironment.getApplication()));
		// 36 characters is the length of a UUID in its usual text form.
		assertEquals(36, id.length());

		// The id is kept in the INSTALLATION file, so deleting that file makes the next call
		// create a new id.
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "INSTALLATION").delete();
		assertNotEquals(id, FileUtils.getInstallationId(RuntimeEnvironment.getApplication()));
	}
}
