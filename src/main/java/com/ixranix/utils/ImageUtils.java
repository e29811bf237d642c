/*
 * Decodes images from resources or files at reduced resolution and puts them into ImageViews,
 * releases bitmaps and view trees, and sets the device wallpaper. Each decode runs two passes. A
 * bounds-only decode fills the size fields, calculateInSampleSize turns them into a sample factor,
 * and the real decode uses that factor with RGB_565 pixels. The apply methods pick a target size,
 * can recycle the view's current bitmap, and then call these decoders.
 */
package com.ixranix.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.IOException;

public class ImageUtils {
	
	/**
	 * Recycles the bitmap behind the view's drawable; any failure is ignored, such as a null
	 * drawable or one that is not a BitmapDrawable.
	 */
	public static void recycleImage(ImageView image){
		try{
			((BitmapDrawable)image.getDrawable()).getBitmap().recycle();
		}
		catch (Exception e){
		}
	}
	
	/**
	 * Returns the smaller of the rounded height and width ratios, or 1 when the image already fits
	 * within both bounds. Example: a 2048x1536 image with 512x512 requested gives round(1536/512)
	 * = 3 and round(2048/512) = 4, so the result is 3.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
		Crashlytics.log(Log.DEBUG, "ImageUtils", "calculateInSampleSize");
		
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth)
	    {
	    	int hRatio = Math.round((float) height / (float) reqHeight);
	        int wRatio = Math.round((float) width / (float) reqWidth);
	        inSampleSize = hRatio < wRatio ? hRatio : wRatio;
	    }

	    return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight){
		Crashlytics.log(Log.DEBUG, "ImageUtils", "decodeSampledBitmapFromResource");
		
	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeResource(res, resId, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
	    return BitmapFactory.decodeResource(res, resId, options);
	}
	
	public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight){
		Crashlytics.log(Log.DEBUG, "ImageUtils", "decodeSampledBitmapFromFile");
		
		// First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(file.getPath(), options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
	    return BitmapFactory.decodeFile(file.getPath(), options);
	}
	
	public static void applySampledResourceToImageView(Resources res,
			int resId, ImageView image, boolean recycle) {
		Crashlytics.log(Log.DEBUG, "ImageUtils", "applySampledResourceToImageView");
		int reqHeight = 512;
		int reqWidth = 512;
		
		// Measuring with 0 specs (unspecified) yields the size the view asks for; any measured
		// side of 128 or less falls back to 512.
		image.measure(0, 0);
		if (image.getMeasuredHeight() > 128) {
			reqHeight = image.getMeasuredHeight();
		}
		if (image.getMeasuredWidth() > 128) {
			reqWidth = image.getMeasuredWidth();
		}

		if (recycle) {
			recycleImage(image);
		}

		image.setImageBitmap(decodeSampledBitmapFromResource(res, resId,
				reqWidth, reqHeight));
	}

	public static void applySampledFileToImageView(File file, int reqWidth,
			int reqHeight, ImageView image, boolean recycle) {
		Crashlytics.log(Log.DEBUG, "ImageUtils", "applySampledFileToImageView");
		
		// A null file leaves the view untouched, including its current bitmap.
		if(file != null){
			if (recycle) {
				recycleImage(image);
			}
	
			// If the file cannot be decoded, the decoder returns null and that null is what
			// setImageBitmap receives.
			image.setImageBitmap(decodeSampledBitmapFromFile(file, reqWidth, reqHeight));
		}
	}
	
	/**
	 * Applies the same size rule as applySampledResourceToImageView, then delegates to
	 * applySampledFileToImageView.
	 */
	public static void applySampledFileToImageViewMeasured(File file, ImageView image, boolean recycle) {
		Crashlytics.log(Log.DEBUG, "ImageUtils", "applySampledFileToImageView");
		int reqHeight = 512;
		int reqWidth = 512;
		
		if(file != null){
			image.measure(0, 0);
			if (image.getMeasuredHeight() > 128) {
				reqHeight = image.getMeasuredHeight();
			}
			if (image.getMeasuredWidth() > 128) {
				reqWidth = image.getMeasuredWidth();
			}
	
			applySampledFileToImageView(file, reqWidth, reqHeight, image, recycle);
		}
	}

	/**
	 * Works depth-first: children are visited before removeAllViews, since after removal there
	 * would be nothing left to recurse into. Each background's callback is cleared, so the
	 * drawable no longer points back at its view. Removal failures are ignored, such as the
	 * exception AdapterView throws.
	 */
	public static void recycleViewTree(View view) {
		if (view != null) {
			if (view.getBackground() != null)
			{
				view.getBackground().setCallback(null);
			}
			
			if (view instanceof ViewGroup){
				for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++){
					recycleViewTree(((ViewGroup) view).getChildAt(i));
				}
				try{
					((ViewGroup) view).removeAllViews();
				}catch(Exception e){
				}
			}
		}
	}
	
	/**
	 * Returns false without changing the wallpaper when the path cannot be decoded; I/O errors
	 * from setting the wallpaper propagate to the caller.
	 */
	public static boolean setWallpaperFromFile(Activity activity, String pictureToLoad) throws IOException{
		Bitmap wallpaper = BitmapFactory.decodeFile(pictureToLoad);
		boolean result = false;
		if(wallpaper != null){
			setWallpaperFromBitmap(activity, wallpaper);
			result = true;
		}
        return result;
	}
	
	/**
	 * Draws the image centred on a canvas of the wallpaper manager's desired size, or of the
	 * screen size when none is reported, after scaling it uniformly to fit the screen.
	 */
	public static void setWallpaperFromBitmap(Activity activity, Bitmap wallpaper) throws IOException{
		WallpaperManager wpm = WallpaperManager.getInstance(activity);
        
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int abHeight = metrics.heightPixels;
		int abWidth = metrics.widthPixels;
		
        int minWidth = wpm.getDesiredMinimumWidth();
		int minHeight = wpm.getDesiredMinimumHeight();
		
		// no desired size known: use the screen size
		if(minWidth <= 0 || minHeight <= 0){
			minWidth = abWidth;
			minHeight = abHeight;
		}
		
		Bitmap bitmapImage = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.RGB_565);

		final int iSrcImageWidth = wallpaper.getWidth();
		final int iSrcImageHeight = wallpaper.getHeight();
		// Example: a 1080x1920 screen and a 2000x1000 image give scales 0.54 and 1.92; the
		// smaller, 0.54, is used for both, so the image becomes 1080x540 and fits without
		// distortion.
		float fScaleX = abWidth / (float) iSrcImageWidth;
		float fScaleY = abHeight / (float) iSrcImageHeight;

		//evitamos que se estire la imagen
		if (fScaleX < fScaleY){
			fScaleY = fScaleX;
		}else{
			fScaleX = fScaleY;
		}  
		
		Matrix m = new Matrix();
		m.postScale(fScaleX, fScaleY);
		Bitmap dest = Bitmap.createBitmap(wallpaper, 0, 0, wallpaper.getWidth(),
				wallpaper.getHeight(), m, true);
				
		Canvas cvs = new Canvas(bitmapImage);
		// The centring offsets go negative when the scaled image is larger than the canvas, which
		// crops it equally on both sides.
		cvs.drawBitmap(dest, bitmapImage.getWidth()/2 - dest.getWidth()/2, bitmapImage.getHeight()/2 - dest.getHeight()/2, null);
		cvs.save();
		wpm.setBitmap(bitmapImage);
	}

}
