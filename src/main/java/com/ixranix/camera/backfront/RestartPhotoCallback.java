package com.ixranix.camera.backfront;

/**
 * Calls activity.restartPhoto() whenever a() runs; keeps a strong reference to the activity.
 */
class RestartPhotoCallback implements com.a.a.a.b.a {
	final MainActivity activity;

	RestartPhotoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.restartPhoto();
	}
}
