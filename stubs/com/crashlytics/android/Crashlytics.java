package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporting kit, a remote service that can't be had here: it
 * writes the app's logs and caught exceptions to android.util.Log instead of sending them.
 */
public class Crashlytics {

	public static void log(int priority, String tag, String msg) {
		Log.println(priority, tag, msg);
	}

	public static void logException(Throwable throwable) {
		Log.e("Crashlytics", "non-fatal exception", throwable);
	}
}
