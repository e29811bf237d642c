package com.ixranix.gallery;

import android.os.Parcelable;
import android.support.v4.view.bo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImagePagerAdapter extends bo {

	final ImagePagerFragment fragment;
	private LayoutInflater inflater;

	ImagePagerAdapter(ImagePagerFragment imagePagerFragment) {
		super();
		fragment = imagePagerFragment;
		inflater = LayoutInflater.from(fragment.h());
	}

	// -2: item position has changed, forces the page to be recreated
	@Override
	public int a(Object object) {
		return -2;
	}

	@Override
	public void a(ViewGroup viewgroup, int i, Object view) {
		View v = (View)view;
		viewgroup.removeView(v);
	}

	@Override
	public int a() {
		return fragment.imagePaths.size();
	}

	@Override
	public Object a(ViewGroup view, int position) {
		// Each page is inflated fresh; the returned root view is also the page key.
		View rootView = inflater.inflate(LayoutIds.item_pager_image, view, false);
		assert rootView != null;
		ImageView imageView = (ImageView) rootView.findViewById(IdIds.image);
		ProgressBar spinner = (ProgressBar) rootView.findViewById(IdIds.loading);

		// This loader request gets only the page's spinner listener, with no progress listener.
		com.nostra13.universalimageloader.core.g.a().a((String) fragment.imagePaths.get(position), imageView, fragment.displayOptions, new PagerImageLoadListener(this, spinner));

		view.addView(rootView, 0);

		return rootView;
	}

	@Override
	public boolean a(View view, Object obj) {
		// The page key is the view itself, so a view matches only its own key.
		return view.equals(obj);
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

    @Override
    public Parcelable b() {
        return null;
    }
}
