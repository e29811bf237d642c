/*
 * Chooses camera preview and picture sizes and works out display orientation for the
 * android.hardware.Camera API, logging each step to Crashlytics. The two size pickers run the same
 * three-pass search over the sizes the camera parameters report. getCameraInstance opens a camera
 * and then passes it to setCameraDisplayOrientation, so the camera it returns is already turned
 * for the given display rotation. Camera ids here are the app's own codes (1 front, 2 back,
 * anything else default), and they are mapped to facing constants before they reach the platform.
 */
package com.ixranix.utils;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.crashlytics.android.Crashlytics;

public class CameraUtils {
	
	/**
	 * Returns true only when the platform is newer than Froyo and reports more than one camera;
	 * otherwise it returns false, and if counting throws, the exception is logged first.
	 */
	public static boolean hasMultipleCameras(){
		Crashlytics.log(Log.DEBUG, "CameraUtils", "variasCamaras");
		try{
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && android.hardware.Camera.getNumberOfCameras() > 1){
				Crashlytics.log(Log.DEBUG, "CameraUtils", "variasCamaras: true");
			    return true;
			}
		}catch(Exception e){
			Crashlytics.logException(e);
		}
		
		Crashlytics.log(Log.DEBUG, "CameraUtils", "variasCamaras: false");
	    return false;
	}
	
	/**
	 * Picks in three passes: first the smallest-area size at least as large as the request with
	 * the same aspect; failing that, the first listed size with that aspect; failing that, the
	 * smallest-area size at least as large. Aspect is compared as truncated integer hundredths of
	 * width over height, e.g. 1920x1080 gives 192000/1080 = 177 and 1280x720 gives 128000/720 =
	 * 177, so the two match. Returns null when no pass finds a size.
	 */
	public static Size getBestPreviewSize(int width, int height, Parameters parameters) {
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPreviewSize");
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPreviewSize: width: " + width);
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPreviewSize: height: " + height);
		// first check for a same aspect
		Size result = null;

		for (Size size : parameters.getSupportedPreviewSizes()){
			if (size.width >= width && size.height >= height){
				if(Math.round(size.width * 100 / size.height) == Math.round(width * 100 / height)){
					if (result == null){
						result = size;
					}else{
						int resultArea = result.width * result.height;
						int newArea = size.width * size.height;
						if (newArea < resultArea) result = size;
					}
				}
			}
		}
		
		if (result == null) {
			// if no big enough size with same aspect found, return the first one that has the right aspect
			for (Size size : parameters.getSupportedPreviewSizes()) {
				if (Math
						.round(size.width * 100 / size.height) == Math
						.round(width * 100 / height)) {
					if (result == null) {
						result = size;
						break;
					}
				}
			}
		}
		
		if (result == null) {
			// if no size with right aspect, return the smallest big enough size
			for (Size size : parameters.getSupportedPreviewSizes()) {
				if (size.width >= width && size.height >= height) {
					if (result == null) {
						result = size;
					} else {
						int resultArea = result.width * result.height;
						int newArea = size.width * size.height;
						if (newArea < resultArea){
							result = size;
						}
					}
				}
			}
		}
		if(result != null){
			Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPreviewSize: result.width: " + result.width);
			Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPreviewSize: result.height: " + result.height);
		}
		
		return result;
	}

	/**
	 * Runs the same three passes as getBestPreviewSize over the supported picture sizes; if
	 * anything throws, the exception is logged and the size chosen up to then, possibly null, is
	 * returned.
	 */
	public static Size getBestPictureSize(int width, int height, Parameters parameters) {
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getBestPictureSize");
		// first check for a same aspect
		Size result = null;
		
		try{
			for (Size size : parameters.getSupportedPictureSizes()){
				if (size.width >= width && size.height >= height){
					if(Math.round(size.width * 100 / size.height) == Math.round(width * 100 / height)){
						if (result == null){
							result = size;
						}else{
							int resultArea = result.width * result.height;
							int newArea = size.width * size.height;
	
							if (newArea < resultArea) result = size;
						}
					}
				}
			}
				if (result == null){
					for (Size size : parameters.getSupportedPictureSizes()){
						if(Math
								.round(size.width * 100 / size.height) == Math
								.round(width * 100 / height)){	
							if (result == null){
								result = size;
								break;
							}
						}
					}
				}
					
					if (result == null){
						for (Size size : parameters.getSupportedPictureSizes()){
							if (size.width >= width && size.height >= height){	
								if (result == null){
									result = size;
								}else{
									int resultArea = result.width * result.height;
									int newArea = size.width * size.height;
		
									if (newArea < resultArea) result = size;
								}
							}
						}
					}
			}
		catch (Exception e){
			Crashlytics.logException(e);
		}
		return result;
	}

	/**
	 * cameraId 1 selects the front camera and 2 the back; any other value leaves 0. The facing
	 * constant is then passed to getCameraInfo as the camera id.
	 */
	public static void setCameraDisplayOrientation(int rotation, int cameraId, Camera camera) {
		Crashlytics.log(Log.DEBUG, "CameraUtils", "setCameraDisplayOrientation");

		int cameraMode = 0;
		if(cameraId == 1){
			cameraMode = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
		}else if(cameraId == 2){
			cameraMode = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;	
		}

		// On Froyo or older, 90 is applied as is and no per-camera info is queried.
		int result = 90;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();

			android.hardware.Camera.getCameraInfo(cameraMode, info);
			int degrees = 0;
			// A rotation that is none of the four Surface constants leaves degrees at 0.
			switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
			}

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				// Front example: sensor orientation 270 with ROTATION_0 gives 270, then the mirror
				// step gives (360 - 270) % 360 = 90; with ROTATION_90 it gives 0 and stays 0.
				result = (info.orientation + degrees) % 360;
				result = (360 - result) % 360; // compensate the mirror
			} else { // back-facing
				// Adding 360 before the modulo keeps the angle non-negative, e.g. orientation 90
				// with ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
				result = (info.orientation - degrees + 360) % 360;
			}
		}

		camera.setDisplayOrientation(result);
	}
	
	/**
	 * Computes the same angle as setCameraDisplayOrientation without applying it, but skips the
	 * mirror step for a front camera, so orientation 270 with ROTATION_0 returns 270 here rather
	 * than 90.
	 */
	public static int getCameraDisplayOrientation(int rotation, int cameraId) {
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getCameraDisplayOrientation");

		int cameraMode = 0;
		if(cameraId == 1){
			cameraMode = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
		}else if(cameraId == 2){
			cameraMode = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;	
		}

		int result = 90;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();

			android.hardware.Camera.getCameraInfo(cameraMode, info);
			int degrees = 0;
			switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
			}

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + degrees) % 360;
			} else { // back-facing
				result = (info.orientation - degrees + 360) % 360;
			}
		}

		return result;
	}
	
	/**
	 * cameraId 1 opens the front camera, 2 the back, and any other value the default camera.
	 * Exceptions from Camera.open are not caught here.
	 */
	public static Camera getCameraInstance(int cameraId, int rotation){
		Crashlytics.log(Log.DEBUG, "CameraUtils", "getCameraInstance");
		
		Camera c = null;
		if(cameraId == 1){
			c = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
		    
			if (c != null){
				setCameraDisplayOrientation(rotation, 1, c);
		    }
		}else if(cameraId == 2){
			c = Camera.open(CameraInfo.CAMERA_FACING_BACK);
		    
		    if (c != null){
		    	setCameraDisplayOrientation(rotation, 2, c);
		    }
		}else{
			// The no-argument open returns the first back-facing camera, or null when the device
			// has none; in that case camera id 0 is tried next.
			c = Camera.open();
			
		    // try to open any camera
		    if (c == null){
		      c = Camera.open(CameraInfo.CAMERA_FACING_BACK);
		    }
		    
		    if (c != null){
		    	// Id 0 makes setCameraDisplayOrientation query camera info for camera 0.
		    	setCameraDisplayOrientation(rotation, 0, c);
		    }
		}
		
	    return c;
	}
}
