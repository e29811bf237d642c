package com.ixranix.camera.backfront;

/**
 * Calls activity.changeFlashType() whenever doIt() runs; keeps a strong reference to the activity.
 */
class ChangeFlashTypeCallback implements com.github.oxo42.stateless4j.delegates.Action {
	final MainActivity activity;

	ChangeFlashTypeCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doIt() {
		activity.changeFlashType();
	}
}
