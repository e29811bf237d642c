package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, a remote service that can't be had here: it hands out trackers
 * that write their hits to android.util.Log.
 */
public class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackerName) {
		return new Tracker(trackerName);
	}
}
