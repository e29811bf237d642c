package com.ixranix;

import com.ixranix.camera.backfront.R;

/**
 * Integer resources shared by the app's screens, as aapt numbers them in R.
 */
public final class IntegerRes {
    public static final int iNumDias = R.integer.iNumDias;
}
