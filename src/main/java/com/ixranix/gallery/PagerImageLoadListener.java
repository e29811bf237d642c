/*
 * Ties one pager page's progress spinner to the image loader's callbacks for that page. The
 * spinner is visible from the start of a load until the load either fails or completes, so a
 * failed image never leaves it turning.
 */
package com.ixranix.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Drives a pager page's spinner: shows it when a load begins, hides it on failure or completion.
 */
class PagerImageLoadListener extends SimpleImageLoadingListener {

	final ImagePagerAdapter adapter;
	private final ProgressBar spinner;

	PagerImageLoadListener(ImagePagerAdapter imagePagerAdapter, ProgressBar spinner) {
		super();
		this.adapter = imagePagerAdapter;
		this.spinner = spinner;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		spinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// A failure hides the spinner exactly as completion does; the fail reason is not shown on
		// the page.
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		spinner.setVisibility(View.GONE);
	}
}
