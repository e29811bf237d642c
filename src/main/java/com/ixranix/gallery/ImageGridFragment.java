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
import com.nostra13.universalimageloader.core.d_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnail grid over every file in the app folder under public Pictures. The list is rebuilt in
 * p() only while loaded is false.
 */
public class ImageGridFragment extends BaseImageFragment {

	d_2 displayOptions;
	ArrayList imagePaths = new ArrayList<String>();
	GridChangeListener gridListener;
	boolean loaded = false;

	@Override
	public void a(Activity activity) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onAttach");
		super.a(activity);

		try {
			// The host must implement GridChangeListener; a failed cast is rethrown with a clearer
			// message.
			gridListener = (GridChangeListener) activity;

		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement GridChangeListener");
		}
	}

	@Override
	public void a(Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onCreate");
		super.a(savedInstanceState);

		displayOptions = new com.nostra13.universalimageloader.core.f()
				.a(DrawableIds.ic_stub)
				.b(DrawableIds.ic_empty)
				.c(DrawableIds.ic_error)
				.b(false)
				.c(true)
				.a(ImageScaleType.EXACTLY)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.a();

		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), i().getString(StringIds.tRoute));
		File[] files = dir.listFiles();
		// listFiles returns null for a missing or unreadable folder; the list then stays empty.
		if (files != null) {
			for (File file : files) {
				imagePaths.add(Uri.fromFile(file).toString());
			}
		}
	}

	@Override
	public void p() {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onResume");

		super.p();

		if (!loaded){
			// Cleared first so files from an earlier scan are not listed twice.
			imagePaths.clear();
			File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.i().getString(StringIds.tRoute));
			File[] files = dir.listFiles();
			if (files != null) {
				// An existing but empty folder finishes the host activity. The loop then sees zero
				// files, and refreshGrid is still called.
				if (files.length == 0) {
					h().finish();
				}
				for (File file : files) {
					imagePaths.add(Uri.fromFile(file).toString());
				}
			}

			// Set after the refresh and reset by a grid tap, so coming back from the pager rescans
			// the folder.
			gridListener.refreshGrid();
			loaded = true;
		}

		LinearLayout bar1 = (LinearLayout) h().findViewById(IdIds.b1);
		// The button bars live in the activity layout; null checks allow layouts without them.
		if (bar1 != null)
			bar1.setVisibility(LinearLayout.INVISIBLE);

		LinearLayout bar2 = (LinearLayout) h().findViewById(IdIds.b2);
		if (bar2 != null)
			bar2.setVisibility(LinearLayout.INVISIBLE);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onCreateView");
		View rootView = inflater.inflate(LayoutIds.fr_image_grid, container, false);
		gridView = (GridView) rootView.findViewById(IdIds.grid);
		((GridView) gridView).setAdapter(new ImageGridAdapter(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		return rootView;
	}

	@Override
	public void e() {
		Crashlytics.log(Log.DEBUG, "ImageGridFragment", "onDestroyView");

		super.e();
		// The field is cleared so no reference to the discarded grid remains.
		ImageUtils.recycleViewTree(gridView);
		gridView = null;
		System.gc();
		Runtime.getRuntime().gc();
	}
}
