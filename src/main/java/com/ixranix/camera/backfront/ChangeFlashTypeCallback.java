package com.ixranix.camera.backfront;

/**
 * Calls activity.changeFlashType() whenever a() runs; keeps a strong reference to the activity.
 */
class ChangeFlashTypeCallback implements com.a.a.a.b.a {
	final MainActivity activity;

	ChangeFlashTypeCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.changeFlashType();
	}
}
