/*
 * Hosts the gallery. onCreate reads the fragment index from the launching intent and shows the
 * full-screen pager for index 2 or the thumbnail grid for any other value, tagging the fragment
 * with its class's simple name. The send, wallpaper, delete and image effect handlers all find the
 * pager fragment by that tag and act on its current image path. Wallpaper and delete share one
 * dialog listener, and pendingDialog tells onClick which dialog was confirmed. refreshGrid serves
 * the grid fragment through GridChangeListener.
 */
package com.ixranix.gallery;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.ixranix.base.BaseActivity;
import com.ixranix.imageeffect.ImageEffectActivity;
import com.ixranix.utils.ErrorReporter;
import com.ixranix.utils.ImageUtils;
import com.ixranix.utils.ViewUtils;

import java.io.File;

public class GalleryActivity extends BaseActivity implements DialogInterface.OnClickListener, GridChangeListener {

	/**
	 * Key of the dialog last shown by wallpaper() or deleteImage(). It is set just before show(),
	 * is read in onClick to pick the action, and keeps its value after the dialog closes.
	 */
	private String pendingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Crashlytics.log(Log.DEBUG, "GalleryActivity", "onCreate");
		super.onCreate(savedInstanceState);

		Fragment fr;
		String TAG;
		int title;

		setContentView(LayoutIds.activity_gallery);

		// Index 2 comes from BaseImageFragment.showImageDetail; a missing extra gives 0 and falls
		// to the grid.
		switch (getIntent().getIntExtra("com.ixranix.gallery.FRAGMENT_INDEX", 0)) {
			case 2:
				TAG = ImagePagerFragment.class.getSimpleName();
				// Reuse a fragment the manager already holds under this tag, such as one restored
				// from saved state, instead of creating a second one.
				fr = getSupportFragmentManager().findFragmentByTag(TAG);
				if (fr == null) {
					fr = new ImagePagerFragment();
					// The full intent extras, including the image position, become the arguments
					// that ImagePagerFragment.onCreateView reads to open the right page.
					fr.setArguments(getIntent().getExtras());
				}
				title = StringIds.app_name;
				break;
			default:
				TAG = ImageGridFragment.class.getSimpleName();
				fr = getSupportFragmentManager().findFragmentByTag(TAG);
				if (fr == null) {
					fr = new ImageGridFragment();
				}
				title = StringIds.app_name;
		}


		setTitle(title);
		// replace() drops whatever the container held and registers the fragment under TAG; every
		// later findFragmentByTag in this class depends on that tag.
		getSupportFragmentManager().beginTransaction()
				.replace(IdIds.fragment_container, fr, TAG)
				.commit();

		finishSetup();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "onCreateOptionsMenu");
		getMenuInflater().inflate(MenuIds.activity_gallery, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shares the current image as a JPEG stream through a chooser, with subject and body text from
	 * resources plus the package name. Nothing happens when the pager has no current path. If no
	 * app can take the intent, the error is logged and reported and a toast is shown.
	 */
	public void send(View view) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "send");

		String TAG = ImagePagerFragment.class.getSimpleName();
		ImagePagerFragment fragmentDetail = (ImagePagerFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		// The path is a file URI string built by Uri.fromFile, so it can go into EXTRA_STREAM
		// through Uri.parse unchanged.
		String filePath = fragmentDetail.getCurrentImagePath();

		if (filePath != null) {
			getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("gallerysend").build());

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("image/jpeg");

			emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(StringIds.tEnviaImagenT));
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
			emailIntent.putExtra(Intent.EXTRA_TEXT,
					getResources().getString(StringIds.tEnviaImagenD1)
					+ " " + getResources().getString(StringIds.app_name) + getResources().getString(StringIds.tEnviaImagenD2) + getPackageName()
			);

			try {
				startActivity(Intent.createChooser(emailIntent, getResources().getString(StringIds.tEnviarCorreo)));
			} catch (ActivityNotFoundException ex) {
				Crashlytics.logException(ex);
				ErrorReporter.reportError(this, ex);
				Toast.makeText(this, getResources().getString(StringIds.eErrorCorreo), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Passes bar b1 and its toggle button to ViewUtils.hideButtonBar with the Right direction.
	 */
	public void hideButtonBar(View arg0) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "hideButtonBar");
		LinearLayout bar1 = (LinearLayout) findViewById(IdIds.b1);
		ImageView button = (ImageView) findViewById(IdIds.bhideButtonBar);
		ViewUtils.hideButtonBar(this, bar1, button, ViewUtils.HideDirection.Right);
	}

	/**
	 * Both dialog buttons report to this activity's onClick. pendingDialog must be set before
	 * show(), because onClick uses it to tell this dialog from the delete one.
	 */
	public void wallpaper(View view) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "wallpaper");

		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setTitle(this.getResources().getString(StringIds.tWallpaperT));
		ad.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this);
		ad.setButton(DialogInterface.BUTTON_NEGATIVE, this.getResources().getString(StringIds.bCancel), this);
		ad.setMessage(this.getResources().getString(StringIds.tWallpaperD));
		pendingDialog = "com.ixranix.gallery.DIALOG_WALLPAPER";
		ad.show();
	}

	/**
	 * Same dialog pattern as wallpaper(), keyed for file deletion.
	 */
	public void deleteImage(View view) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "deleteImage");

		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setTitle(this.getResources().getString(StringIds.tDeleteImageT));
		ad.setButton(DialogInterface.BUTTON_POSITIVE, "OK", this);
		ad.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(StringIds.bCancel), this);
		ad.setMessage(this.getResources().getString(StringIds.tDeleteImageD));
		pendingDialog = "com.ixranix.gallery.DIALOG_DELETE_FILE";
		ad.show();
	}

	/**
	 * Only BUTTON_POSITIVE does anything; cancel falls out of the switch. pendingDialog chooses
	 * between setting the wallpaper and deleting the file.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "onClick");

		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				if (pendingDialog == "com.ixranix.gallery.DIALOG_WALLPAPER") {
					Crashlytics.log(Log.DEBUG, "GalleryActivity", "onClick: DIALOG_WALLPAPER");
					getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("gallerywallpaper").build());
					// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
					// get the same report and toast.
					try {
						String TAG = ImagePagerFragment.class.getSimpleName();
						ImagePagerFragment fragmentDetail = (ImagePagerFragment) getSupportFragmentManager().findFragmentByTag(TAG);
						String filePath = fragmentDetail.getCurrentImagePath();
						if (filePath != null) {
							Crashlytics.log(Log.DEBUG, "GalleryActivity", "onClick: wallpaper path: " + filePath);
							Crashlytics.log(Log.DEBUG, "GalleryActivity", "onClick: wallpaper uri: " + Uri.parse(filePath).getPath());

							if (!ImageUtils.setWallpaperFromFile(this, Uri.parse(filePath).getPath())) {
								Toast.makeText(this, getResources().getString(StringIds.eWallpaper), Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception ex) {
						Crashlytics.logException(ex);
						ErrorReporter.reportError(this, ex);
						Toast.makeText(this, getResources().getString(StringIds.eWallpaper), Toast.LENGTH_SHORT).show();
					} catch (OutOfMemoryError ex) {
						Crashlytics.logException(ex);
						ErrorReporter.reportError(this, ex);
						Toast.makeText(this, getResources().getString(StringIds.eWallpaper), Toast.LENGTH_SHORT).show();
					}
				} else if (pendingDialog == "com.ixranix.gallery.DIALOG_DELETE_FILE") {
					Crashlytics.log(Log.DEBUG, "GalleryActivity", "onClick: DIALOG_DELETE_FILE");
					getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("gallerydeletefile").build());
					deleteCurrentFile();
				}
				break;
		}
	}

	/**
	 * Deletes the file behind the pager's current image, then drops that page. A null path or a
	 * failed File.delete() both show the not-deleted toast and leave the pager as it was. When
	 * deleteCurrentItem reports that no images remain, onBackPressed leaves the pager.
	 */
	private void deleteCurrentFile() {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "deleteImage2");

		String TAG = ImagePagerFragment.class.getSimpleName();
		ImagePagerFragment fragmentDetail = (ImagePagerFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		String filePath = fragmentDetail.getCurrentImagePath();
		if (filePath != null) {
			File imageFile = new File(Uri.parse(filePath).getPath());
			boolean deleted = imageFile.delete();

			if (deleted) {
				Toast.makeText(this, getResources().getString(StringIds.eDeletedFile), Toast.LENGTH_SHORT).show();

				if (fragmentDetail.deleteCurrentItem()) {
					// no quedan imagenes volvemos al padre
					onBackPressed();
				}
			} else {
				Toast.makeText(this, getResources().getString(StringIds.eNonDeletedFile), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, getResources().getString(StringIds.eNonDeletedFile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void refreshGrid() {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "refreshGrid");
		// force refresh of the grid by detaching and re-attaching its fragment
		String TAG = ImageGridFragment.class.getSimpleName();
		ImageGridFragment fragment = (ImageGridFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		// Detaching and attaching in one transaction tears down the fragment's view and runs its
		// onCreateView again, which builds a new adapter over the updated imagePaths.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.detach(fragment);
		ft.attach(fragment);
		ft.commit();
	}


	/**
	 * Opens ImageEffectActivity with the plain file path of the current image in the "image"
	 * extra. The analytics event is sent even when there is no current path.
	 */
	public void imageEffect(View view) {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "imageEffect");

		getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("showimageeffect").build());


		// Check if filePath is null
		String TAG = ImagePagerFragment.class.getSimpleName();
		ImagePagerFragment fragmentDetail = (ImagePagerFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		String filePath = fragmentDetail.getCurrentImagePath();
		if (filePath != null) {
			Intent intent = new Intent(this, ImageEffectActivity.class);
			intent.putExtra("image", Uri.parse(filePath).getPath());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		Crashlytics.log(Log.DEBUG, "GalleryActivity", "onDestroy");
		// Swaps in an empty View so the gallery's layout is detached from the window before the
		// base class finishes destruction.
		setContentView(new View(this));
		super.onDestroy();
	}
}
