package com.ixranix.gallery;

import com.ixranix.camera.backfront.R;

/**
 * View ids of the gallery's layouts, as aapt numbers them in R.
 */
public final class IdIds {
    public static final int fragment_container = R.id.fragment_container;
    public static final int b1 = R.id.b1;
    public static final int b2 = R.id.b2;
    public static final int bhideButtonBar = R.id.bhideButtonBar;
    public static final int grid = R.id.grid;
    public static final int image = R.id.image;
    public static final int progress = R.id.progress;
    public static final int loading = R.id.loading;
    public static final int pager = R.id.pager;
}
