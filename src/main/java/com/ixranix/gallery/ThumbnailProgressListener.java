/*
 * Turns the loader's progress counts into a 0 to 100 value for the cell's bar.
 */
package com.ixranix.gallery;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ThumbnailProgressListener implements ImageLoadingProgressListener {

	final ImageGridAdapter adapter;
	private final ViewHolder holder;

	ThumbnailProgressListener(ImageGridAdapter imageGridAdapter, ViewHolder holder) {
		this.adapter = imageGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float math keeps the fraction from truncating to 0. For example, 30 of 120 gives
		// round(25.0), which is 25.
		holder.progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
