/*
 * Feeds the thumbnail grid, with one cell per entry in the fragment's imagePaths. The list is read
 * live on each call, so a redraw reflects its current contents. Each cell is inflated once and
 * reused, with its image and progress views kept in a ViewHolder tag. Universal Image Loader fills
 * the image using the fragment's display options and reports start, end and progress to two
 * listeners bound to that holder.
 */
package com.ixranix.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageGridAdapter extends BaseAdapter {

	final ImageGridFragment fragment;
	private LayoutInflater inflater;

	ImageGridAdapter(ImageGridFragment imageGridFragment) {
		super();
		fragment = imageGridFragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	@Override
	public int getCount() {
		return fragment.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_grid_image, parent, false);
			holder = new ViewHolder();
			assert convertView != null;
			holder.imageView = (ImageView) convertView.findViewById(IdIds.image);
			holder.progressBar = (ProgressBar) convertView.findViewById(IdIds.progress);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(
				fragment.imagePaths.get(position),
				holder.imageView,
				fragment.displayOptions,
				new ThumbnailLoadListener(this, holder),
				new ThumbnailProgressListener(this, holder)
		);

		return convertView;
	}
}
