package com.ixranix.gallery;

import android.support.v4.app.Fragment;

/**
 * Base of the gallery's grid and pager fragments.
 */
public abstract class GalleryBaseFragment extends Fragment {
}
