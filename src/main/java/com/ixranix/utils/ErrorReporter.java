/*
 * Reports a throwable to the app's Analytics tracker as a non-fatal exception hit, with a
 * description built from the current thread name and the throwable.
 */
package com.ixranix.utils;

import android.app.Activity;

import com.ixranix.base.BaseApplication;
import com.ixranix.base.BaseApplication.TrackerName;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

public class ErrorReporter {

	public static void reportError(Activity activity, Throwable t) {
		// Throws ClassCastException unless the activity's application is a BaseApplication.
		BaseApplication application = (BaseApplication)activity.getApplication();
		Tracker tracker = application.getTracker(TrackerName.APP_TRACKER);
		tracker.send(new HitBuilders.ExceptionBuilder()
        .setDescription(new StandardExceptionParser(activity, null)
        	.getDescription(Thread.currentThread().getName(), t))
        .setFatal(false)
        .build());
	}

}
