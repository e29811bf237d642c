/*
 * Handles a grid tap. It clears the fragment's loaded flag so that returning to the grid rescans
 * the folder, then opens the pager at the tapped position.
 */
package com.ixranix.gallery;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridFragment fragment;

	GridItemClickListener(ImageGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		fragment.loaded = false;
		fragment.showImageDetail(position);
	}
}
