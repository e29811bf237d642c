package com.ixranix.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.crashlytics.android.Crashlytics;

/**
 * Hosts the preview for a camera opened elsewhere; this view starts the preview but never releases
 * the camera.
 */
@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder holder;
	private Camera camera;
	private boolean previewing = false;

	public CameraPreview(Context context, Camera camera) {
		super(context);
		Crashlytics.log(Log.DEBUG, "CameraPreview", "CameraPreview");
		this.camera = camera;

		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		holder = getHolder();
		holder.addCallback(this);
		// Push-buffer type is needed for camera preview on older platform versions; newer versions
		// set it automatically.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		Crashlytics.log(Log.DEBUG, "CameraPreview", "surfaceChanged");
		// Make sure to stop the preview before resizing or reformatting it.

		if (this.holder.getSurface() == null){
			// preview surface does not exist
			return;
		}

		// stop preview before making changes
		try {
			camera.stopPreview();
		} catch (Exception e){
			// ignore: tried to stop a non-existent preview
		}

		// start preview with new settings
		try {
			camera.setPreviewDisplay(this.holder);
			camera.startPreview();

		} catch (Exception e){
			Crashlytics.log(Log.DEBUG, "CameraPreview", "Error starting camera preview: " + e.getMessage());
			Crashlytics.logException(e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Crashlytics.log(Log.DEBUG, "CameraPreview", "surfaceCreated");
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			// Set only when the preview started; surfaceChanged restarts the preview without
			// updating this flag.
			previewing = true;

		} catch (Exception e) {
			Crashlytics.log(Log.DEBUG, "CameraPreview", "Error setting camera preview: " + e.getMessage());
			Crashlytics.logException(e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Crashlytics.log(Log.DEBUG, "CameraPreview", "surfaceDestroyed");
		// Releasing the camera is left to the activity.
		previewing = false;
	}
	
	/**
	 * True from a successful surfaceCreated until surfaceDestroyed.
	 */
	public boolean isPreviewing(){
		return previewing;
	}
}
