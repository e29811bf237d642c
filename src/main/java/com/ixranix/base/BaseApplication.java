package com.ixranix.base;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Application base: keeps the analytics tracker that the screens and ErrorReporter send to.
 */
public class BaseApplication extends Application {
	public enum TrackerName { APP_TRACKER }

	private Tracker appTracker;

	/**
	 * Makes the tracker on the first call and hands back the same one afterwards.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (appTracker == null) {
			appTracker = GoogleAnalytics.getInstance(this).newTracker(trackerId.name());
		}
		return appTracker;
	}
}
