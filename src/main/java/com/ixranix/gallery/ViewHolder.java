package com.ixranix.gallery;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A grid row's views, kept in the row's tag by ImageGridAdapter.
 */
class ViewHolder {
	ImageView imageView;
	ProgressBar progressBar;
}
