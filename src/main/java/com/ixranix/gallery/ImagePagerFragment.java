/*
 * Full-screen swipe view over the same folder the grid lists. onCreate builds the path list and
 * fade-in display options and shows the b1 and b2 button bars. onCreateView opens the pager at the
 * position passed in the arguments. GalleryActivity reads the current image through
 * getCurrentImagePath and, after deleting its file, calls deleteCurrentItem to drop it from the
 * pager.
 */
package com.ixranix.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerFragment extends GalleryBaseFragment {

	ArrayList<String> imagePaths = new ArrayList<String>();
	DisplayImageOptions displayOptions;

	public ImagePagerFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		Crashlytics.log(Log.DEBUG, "ImagePagerFragment", "onAttach");

		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImagePagerFragment", "onCreate");

		super.onCreate(savedInstanceState);

		// resetViewBeforeLoading clears the image view before the new bitmap arrives, and each
		// image fades in over 300 ms. Unlike the grid, no loading placeholder is set.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(DrawableIds.ic_empty)
				.showImageOnFail(DrawableIds.ic_error)
				.resetViewBeforeLoading(true)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();


		// The position passed from the grid indexes this separate list, so it points at the tapped
		// image only when both scans return the same entries in the same order.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.getResources().getString(StringIds.tRoute));
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				imagePaths.add(Uri.fromFile(file).toString());
			}
		}

		// The bars belong to the activity layout, which GalleryActivity sets before adding this
		// fragment, so they can already be found here.
		LinearLayout bar1 = (LinearLayout) getActivity().findViewById(IdIds.b1);
		if (bar1 != null)
			bar1.setVisibility(LinearLayout.VISIBLE);

		LinearLayout bar2 = (LinearLayout) getActivity().findViewById(IdIds.b2);
		if (bar2 != null)
			bar2.setVisibility(LinearLayout.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImagePagerFragment", "onCreateView");

		View rootView = inflater.inflate(LayoutIds.fr_image_pager, container, false);
		ViewPager pager = (ViewPager) rootView.findViewById(IdIds.pager);

		pager.setAdapter(new ImagePagerAdapter(this));
		// The arguments hold the launching intent's extras; a missing position opens page 0.
		pager.setCurrentItem(getArguments().getInt("com.ixranix.gallery.IMAGE_POSITION", 0));


		return rootView;
	}

	public String getCurrentImagePath() {
		Crashlytics.log(Log.DEBUG, "ImagePagerFragment", "recuperaFilePath");

		// The pager is found through the activity, so this works only while this fragment's view
		// is attached. With no page views yet it returns null, and every caller in GalleryActivity
		// then does nothing with the path.
		ViewPager pager = (ViewPager) getActivity().findViewById(IdIds.pager);
		if (pager.getChildCount() > 0) {
			return imagePaths.get(pager.getCurrentItem());
		}
		return null;
	}

	public boolean deleteCurrentItem() {
		Crashlytics.log(Log.DEBUG, "ImagePagerFragment", "deleteCurrentItem");

		ViewPager pager = (ViewPager) getActivity().findViewById(IdIds.pager);
		// getCurrentItem is an int, so this removes by index. Returns true once no paths remain.
		imagePaths.remove(pager.getCurrentItem());
		// With POSITION_NONE the pager rebuilds every page, so the next image takes the removed
		// one's index. Example: with 3 paths and page 1 current, path 1 is removed and the result
		// is false; with one path left, removing it returns true.
		pager.getAdapter().notifyDataSetChanged();
		return imagePaths.size() == 0;
	}
}
