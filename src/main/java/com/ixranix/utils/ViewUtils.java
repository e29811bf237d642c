/*
 * Toggles a sliding button bar between shown and hidden and swaps its arrow image to point the
 * other way. Visibility changes right after the animation starts. The new arrow bitmap is decoded
 * through ImageUtils without recycling the previous one.
 */
package com.ixranix.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.ixranix.AnimRes;
import com.ixranix.DrawableRes;

public class ViewUtils {
	public enum HideDirection{Left, Right};
	
	public static void hideButtonBar(Context context, LinearLayout linLayout, ImageView imgArrow, HideDirection hd){
		Crashlytics.log(Log.DEBUG, "ViewUtils", "hideButtonBar");
        
		// Any state other than VISIBLE, whether INVISIBLE or GONE, counts as hidden and takes the
		// show branch.
		if(linLayout.getVisibility() == View.VISIBLE){
			// Left slides out to the left and then shows hide_arrow_right; Right does the mirror
			// image, with the opposite animation and arrow.
			linLayout.startAnimation(hd == HideDirection.Left ? AnimationUtils.loadAnimation(context, AnimRes.slide_out_left) : AnimationUtils.loadAnimation(context, AnimRes.slide_out_right));
			// hide linLayout after animation
			linLayout.setVisibility(View.INVISIBLE);
			// and change arrow direction
			if(hd == HideDirection.Left){
				ImageUtils.applySampledResourceToImageView(context.getResources(), DrawableRes.hide_arrow_right, imgArrow, false);	
			}else{
				ImageUtils.applySampledResourceToImageView(context.getResources(), DrawableRes.hide_arrow_left, imgArrow, false);
			}
		}else{
			linLayout.startAnimation(hd == HideDirection.Left ? AnimationUtils.loadAnimation(context, AnimRes.slide_in_left) : AnimationUtils.loadAnimation(context, AnimRes.slide_in_right));
			// show linLayout after animation
			linLayout.setVisibility(View.VISIBLE);
			// and change arrow direction
			if(hd == HideDirection.Left){
				ImageUtils.applySampledResourceToImageView(context.getResources(), DrawableRes.hide_arrow_left, imgArrow, false);
			}else{
				ImageUtils.applySampledResourceToImageView(context.getResources(), DrawableRes.hide_arrow_right, imgArrow, false);
			}
		}
	}

}
