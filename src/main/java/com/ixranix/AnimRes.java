package com.ixranix;

import com.ixranix.camera.backfront.R;

/**
 * Animation resources shared by the app's screens, as aapt numbers them in R.
 */
public final class AnimRes {
    public static final int slide_in_left = R.anim.slide_in_left;
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_out_left = R.anim.slide_out_left;
    public static final int slide_out_right = R.anim.slide_out_right;
}
