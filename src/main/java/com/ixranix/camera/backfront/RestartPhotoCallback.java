package com.ixranix.camera.backfront;

/**
 * Calls activity.restartPhoto() whenever doIt() runs; keeps a strong reference to the activity.
 */
class RestartPhotoCallback implements com.github.oxo42.stateless4j.delegates.Action {
	final MainActivity activity;

	RestartPhotoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doIt() {
		activity.restartPhoto();
	}
}
