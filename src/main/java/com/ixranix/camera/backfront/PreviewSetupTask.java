package com.ixranix.camera.backfront;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;

/**
 * Finds the preview container on a worker thread, then configures the camera in onPostExecute on
 * the UI thread.
 */
class PreviewSetupTask extends AsyncTask<Integer, Void, Integer> {
	final MainActivity activity;

	@Override
	protected Integer doInBackground(Integer... data) {
		return findPreviewView(data);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onPreviewReady(result);
	}

	PreviewSetupTask(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	/**
	 * Waits until the preview container for the requested camera has been laid out.
	 * @param data - camera selector; 2 selects the back preview, anything else the front one
	 * @return the camera selector
	 */
	protected Integer findPreviewView(Integer... data) {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "doInBackground");

		// get right camera preview
		// need to wait for view shows
		do {
			// The view is looked up again on every pass, with no sleep, until width and height are
			// both nonzero. A container that never gets laid out keeps this task running.
			if (data[0] == 2){
				activity.previewContainer = (FrameLayout) activity.findViewById(R.id.camera_preview_back);
			} else {
				activity.previewContainer = (FrameLayout) activity.findViewById(R.id.camera_preview_front);
			}
		} while (activity.previewContainer.getHeight() == 0 || activity.previewContainer.getWidth() == 0);
		return data[0];
	}

	/**
	 * Sets up the camera once its preview container has a real size.
	 * @param cameraId - camera selector; 2 selects the back preview, anything else the front one
	 */
	protected void onPreviewReady(Integer cameraId) {
		Crashlytics.log(Log.DEBUG, "camera.backfront", "onPostExecute");

		// select camera for preview
		if (cameraId == 2){
			activity.initCamera(2);
		} else {
			activity.initCamera(1);
		}
	}
}
