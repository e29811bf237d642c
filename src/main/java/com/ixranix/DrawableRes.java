package com.ixranix;

import com.ixranix.camera.backfront.R;

/**
 * Drawable resources shared by the app's screens, as aapt numbers them in R.
 */
public final class DrawableRes {
    public static final int hide_arrow_left = R.drawable.hide_arrow_left;
    public static final int hide_arrow_right = R.drawable.hide_arrow_right;
    public static final int vista_networking_emoticon_128 = R.drawable.vista_networking_emoticon_128;
}
