package com.ixranix.camera.backfront;

/**
 * Calls activity.startFocus() whenever a() runs; keeps a strong reference to the activity.
 */
class StartFocusCallback implements com.a.a.a.b.a {
	final MainActivity activity;

	StartFocusCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.startFocus();
	}
}
