/*
 * Lists every entry in the app's folder under public Pictures as a file URI string and shows them
 * as thumbnails; the adapter and click listener read its fields directly. onAttach requires the
 * host to implement GridChangeListener, because onResume calls it after a rescan to rebuild the
 * grid view. After a tap clears loaded, the next resume rescans, so files deleted in the pager
 * disappear from the grid.
 */
package com.ixranix.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.ixranix.utils.ImageUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnail grid over every file in the app folder under public Pictures. The list is rebuilt in
 * onResume() only while loaded is false.
 */
public class ImageGridFragment extends BaseImageFragment {

	DisplayImageOptions displayOptions;
	ArrayList<String> imagePaths = new ArrayList<String>();
	GridChangeListener gridListener;
	/**
	 * Starts false, so the first onResume rescans even though onCreate has just filled the list.
	 */
	boolean loaded = false;

	@Override
	public void onAttach(Activity activity) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onAttach");
		super.onAttach(activity);

		// A host without GridChangeListener fails here at attach time, with a message naming it,
		// instead of later in onResume.
		try {
			gridListener = (GridChangeListener) activity;

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement GridChangeListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onCreate");
		super.onCreate(savedInstanceState);

		// Thumbnails are cached on disk only and decoded as RGB_565 (2 bytes per pixel instead of
		// 4 for ARGB_8888) at the target size, with EXIF orientation applied. The stub, empty and
		// error drawables cover loading, an empty URI and failure.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(DrawableIds.ic_stub)
				.showImageForEmptyUri(DrawableIds.ic_empty)
				.showImageOnFail(DrawableIds.ic_error)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getResources().getString(StringIds.tRoute));
		// listFiles returns null when the folder is missing or unreadable, which leaves the list
		// empty.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				imagePaths.add(Uri.fromFile(file).toString());
			}
		}
	}

	@Override
	public void onResume() {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onResume");

		super.onResume();

		if (!loaded){
			imagePaths.clear();
			File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.getResources().getString(StringIds.tRoute));
			File[] files = dir.listFiles();
			if (files != null) {
				// An existing but empty folder finishes the activity; the loop and refreshGrid
				// still run on this call.
				if (files.length == 0) {
					getActivity().finish();
				}
				for (File file : files) {
					imagePaths.add(Uri.fromFile(file).toString());
				}
			}

			// Has the host detach and re-attach this fragment so that its view and adapter are
			// rebuilt over the new list.
			gridListener.refreshGrid();
			loaded = true;
		}

		// The pager's onCreate makes bars b1 and b2 visible; they are hidden again whenever the
		// grid resumes.
		LinearLayout bar1 = (LinearLayout) getActivity().findViewById(IdIds.b1);
		if (bar1 != null)
			bar1.setVisibility(LinearLayout.INVISIBLE);

		LinearLayout bar2 = (LinearLayout) getActivity().findViewById(IdIds.b2);
		if (bar2 != null)
			bar2.setVisibility(LinearLayout.INVISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onCreateView");
		View rootView = inflater.inflate(LayoutIds.fr_image_grid, container, false);
		gridView = (GridView) rootView.findViewById(IdIds.grid);
		gridView.setAdapter(new ImageGridAdapter(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onDestroyView");

		super.onDestroyView();
		// Releases the grid's views through ImageUtils and drops the reference, then requests
		// garbage collection twice; both calls are only hints to the VM.
		ImageUtils.recycleViewTree(gridView);
		gridView = null;
		System.gc();
		Runtime.getRuntime().gc();
	}
}
