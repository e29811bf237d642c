package com.ixranix.camera.backfront;

/**
 * Calls activity.startFocus() whenever doIt() runs; keeps a strong reference to the activity.
 */
class StartFocusCallback implements com.github.oxo42.stateless4j.delegates.Action {
	final MainActivity activity;

	StartFocusCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doIt() {
		activity.startFocus();
	}
}
