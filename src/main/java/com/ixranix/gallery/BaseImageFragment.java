/*
 * Base for gallery fragments that hold a list view; showImageDetail relaunches GalleryActivity
 * with fragment index 2, which selects the pager, and the tapped position as the page to open.
 */
package com.ixranix.gallery;

import android.content.Intent;
import android.widget.AbsListView;

public abstract class BaseImageFragment extends GalleryBaseFragment {

	protected AbsListView gridView;

	@Override
	public void onResume() {
		super.onResume();
	}

	protected void showImageDetail(int position) {
		Intent intent = new Intent(getActivity(), GalleryActivity.class);
		intent.putExtra("com.ixranix.gallery.FRAGMENT_INDEX", 2);
		intent.putExtra("com.ixranix.gallery.IMAGE_POSITION", position);
		startActivity(intent);
	}
}
