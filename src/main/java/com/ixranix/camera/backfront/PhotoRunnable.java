/*
 * Runnable that asks the activity to take a photo, passing no view.
 */
package com.ixranix.camera.backfront;

class PhotoRunnable implements Runnable {
	final MainActivity activity;

	PhotoRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		activity.photo(null);
	}
}
