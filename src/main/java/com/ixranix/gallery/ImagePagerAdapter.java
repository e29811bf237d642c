/*
 * Pages through the full-size images. Each page is inflated, filled by Universal Image Loader from
 * the fragment's imagePaths at its position, and added to the pager. The inflated view itself is
 * the page key, so isViewFromObject compares by equals. The count is read live from imagePaths, so
 * after a deletion notifyDataSetChanged sees the shorter list. No state is saved or restored.
 */
package com.ixranix.gallery;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

class ImagePagerAdapter extends PagerAdapter {

	final ImagePagerFragment fragment;
	private LayoutInflater inflater;

	ImagePagerAdapter(ImagePagerFragment imagePagerFragment) {
		super();
		fragment = imagePagerFragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	// every item's position counts as changed, which forces the page to be recreated
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object view) {
		viewgroup.removeView((View) view);
	}

	@Override
	public int getCount() {
		return fragment.imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View rootView = inflater.inflate(LayoutIds.item_pager_image, view, false);
		assert rootView != null;
		ImageView imageView = (ImageView) rootView.findViewById(IdIds.image);
		ProgressBar spinner = (ProgressBar) rootView.findViewById(IdIds.loading);

		ImageLoader.getInstance().displayImage(fragment.imagePaths.get(position), imageView, fragment.displayOptions, new PagerImageLoadListener(this, spinner));

		view.addView(rootView, 0);

		return rootView;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view.equals(obj);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

    @Override
    public Parcelable saveState() {
        return null;
    }
}
