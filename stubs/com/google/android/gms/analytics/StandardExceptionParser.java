package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

/**
 * Stand-in for the analytics exception parser: describes a throwable by its class, its message,
 * the frame where it was thrown and the thread it was thrown on.
 */
public class StandardExceptionParser {

	public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
	}

	public String getDescription(String threadName, Throwable t) {
		StackTraceElement[] frames = t.getStackTrace();
		String where = frames.length > 0
				? " @" + frames[0].getClassName() + "." + frames[0].getMethodName() + ":" + frames[0].getLineNumber()
				: "";
		return t.getClass().getSimpleName() + " (" + t.getMessage() + ")" + where + " {" + threadName + "}";
	}
}
