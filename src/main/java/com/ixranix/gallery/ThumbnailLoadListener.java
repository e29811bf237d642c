/*
 * Shows a grid cell's progress bar while its thumbnail loads. On start the bar is reset to 0 and
 * shown, and it is hidden on failure or completion; the failure image comes from the display
 * options.
 */
package com.ixranix.gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadListener extends SimpleImageLoadingListener {

	final ImageGridAdapter adapter;
	private final ViewHolder holder;

	ThumbnailLoadListener(ImageGridAdapter imageGridAdapter, ViewHolder holder) {
		super();
		this.adapter = imageGridAdapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.progressBar.setProgress(0);
		holder.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		holder.progressBar.setVisibility(View.GONE);
	}
}
