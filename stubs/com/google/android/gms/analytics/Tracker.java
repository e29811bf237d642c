package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for an analytics tracker: the log under the tag "Analytics" takes the place of the
 * analytics server, one line a hit.
 */
public class Tracker {
	private final String name;

	Tracker(String name) {
		this.name = name;
	}

	public void send(Map<String, String> hit) {
		Log.i("Analytics", name + " " + hit);
	}
}
