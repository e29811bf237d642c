package com.ixranix.gallery;

import com.ixranix.camera.backfront.R;

/**
 * Placeholder images the gallery's image loader shows, as aapt numbers them in R.
 */
public final class DrawableIds {
    public static final int ic_stub = R.drawable.ic_stub;
    public static final int ic_empty = R.drawable.ic_empty;
    public static final int ic_error = R.drawable.ic_error;
}
