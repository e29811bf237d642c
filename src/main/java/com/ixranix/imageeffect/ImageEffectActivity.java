/*
 * Shows the image whose path arrives in the image intent extra, lets the user apply one filter at
 * a time, and saves the result as a JPEG. onCreate puts a sampled copy in previewView and decodes
 * the full file into sourceBitmap. buttonClicked starts an EffectTask for the tapped view, and the
 * result returns through showResult, which replaces the preview and enables saving. Every effect
 * starts from sourceBitmap rather than from the preview, so a new effect replaces the previous one
 * instead of stacking on it.
 */
package com.ixranix.imageeffect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.ixranix.base.BaseActivity;
import com.ixranix.utils.ErrorReporter;
import com.ixranix.utils.FileUtils;
import com.ixranix.utils.ImageUtils;
import com.ixranix.utils.ViewUtils;
import com.google.android.gms.analytics.HitBuilders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageEffectActivity extends BaseActivity {

	/**
	 * Shows the sampled original at first, then the latest effect result; save compresses whatever
	 * bitmap it holds.
	 */
	private ImageView previewView;
	/**
	 * Holds the effect name from the last successful showResult, not a file path; save passes it,
	 * with the tRoute string, to FileUtils.getOutputMediaFile.
	 */
	private String savedPath;
	/**
	 * Package-private so EffectTask can read it from its worker thread. It is null when decoding
	 * failed, and buttonClicked then refuses to start a task.
	 */
	Bitmap sourceBitmap;
	/**
	 * The most recent task, kept so that a new tap or onDestroy can cancel it.
	 */
	private EffectTask effectTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "onCreate");
        setContentView(Layout.activity_imageeffect);

        previewView = (ImageView) findViewById(IdRes.effect_main);
        ImageView saveImageView = (ImageView) findViewById(IdRes.bSave);
        // Disabled until an effect succeeds, so the unmodified preview cannot be saved.
        saveImageView.setEnabled(false);

        Bundle extras = getIntent().getExtras();
        String imagePath = extras.getString("image");

    	Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "onCreate: imagePath: " + imagePath);
    	
        try {
            File imageFile = new File(imagePath);
            ImageUtils.applySampledFileToImageViewMeasured(imageFile, previewView, true);
            // BitmapFactory.decodeFile returns null instead of throwing when it cannot decode, so
            // sourceBitmap can be null even when no exception was caught.
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            Crashlytics.logException(e);
            ErrorReporter.reportError(this,e);
        	Toast.makeText(this, getResources().getString(StringRes.eMemoria),Toast.LENGTH_SHORT).show();
        } catch (OutOfMemoryError e) {
        	Crashlytics.logException(e);
            ErrorReporter.reportError(this,e);
        	Toast.makeText(this, getResources().getString(StringRes.eMemoria),	Toast.LENGTH_SHORT).show();
        }    
        initLayout();
    }

    public void buttonClicked(View v) {
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "buttonClicked");
        if (sourceBitmap != null) {
            // analytics
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("ui_action")
                    .setAction("button_press")
                    .setLabel("applyimagefilter")
                    .build());

            ImageView saveImageView = (ImageView) findViewById(IdRes.bSave);
            // Kept disabled while a new effect is pending; showResult enables it again only on
            // success.
            saveImageView.setEnabled(false);

            if (effectTask != null) {
            	// cancel(true) keeps the old task from reaching onPostExecute, so only the newest
            	// tap updates the preview.
            	effectTask.cancel(true);
            }
        	Toast.makeText(this, "Processing...", Toast.LENGTH_SHORT).show();
            ProgressBar pBar = (ProgressBar)findViewById(IdRes.pBar);
            pBar.setVisibility(View.VISIBLE);
            // A new task is created each time because an AsyncTask can be executed only once.
            effectTask = new EffectTask(this);
            effectTask.execute(v.getId());
        } else {
        	Toast.makeText(this, getResources().getString(StringRes.eMemoria),Toast.LENGTH_SHORT).show();
        }
    }

    void showResult(Bitmap result, String appendix) {
        try {
	        // close progress bar
	        ProgressBar pBar = (ProgressBar)findViewById(IdRes.pBar);
	        pBar.setVisibility(View.INVISIBLE);

	        // EffectTask leaves the name empty when the filter threw or the ID matched no effect.
	        if (appendix != "") {
	        	ImageUtils.recycleImage(previewView);
	        	previewView.setImageBitmap(result);
	        	
	            ImageView saveImageView = (ImageView) findViewById(IdRes.bSave);
	            saveImageView.setEnabled(true);
	            savedPath = appendix;
	        } else {
	        	Toast.makeText(this, getResources().getString(StringRes.eMemoria),
						Toast.LENGTH_SHORT).show();
	        }
        } catch (Exception e) {
            Crashlytics.logException(e);
            ErrorReporter.reportError(this,e);
            Toast.makeText(this, getResources().getString(StringRes.eMemoria),Toast.LENGTH_SHORT).show();
        }
    }

    public void save(View v) {
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "save");

        // analytics
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("ui_action")
                .setAction("button_press")
                .setLabel("saveimageeffect")
                .build());

        FileOutputStream fos = null;
        try{
            File pictureFile = FileUtils.getOutputMediaFile(
                    getResources().getString(StringRes.tRoute), savedPath);
            fos = new FileOutputStream(pictureFile);
            BitmapDrawable drawable = (BitmapDrawable) previewView
                    .getDrawable();
            // After a successful effect, this is the filter's output computed from sourceBitmap,
            // not the sampled copy shown at start.
            drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            // Broadcast media scanning
            Uri contentUri = Uri.fromFile(pictureFile);
            // Asks the media scanner to index the new file so that it shows up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    contentUri));

            Toast.makeText(
                    this,
                    getResources().getString(StringRes.tGuardar) + " "
                            + pictureFile.getPath(), Toast.LENGTH_SHORT).show();
            ImageView saveImageView = (ImageView) findViewById(IdRes.bSave);
            // Disabled after saving; the next successful effect enables it again.
            saveImageView.setEnabled(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
            ErrorReporter.reportError(this,e);
            Toast.makeText(this, getResources().getString(StringRes.eMemoria),Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "onCreateOptionsMenu");
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.activity_gallery, menu);
	    return true;
	}


    /**
     * Hide buttonBar and show buttonBar visible button
     */
    public void hideButtonBar(View v) {
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "hideButtonBar");
        LinearLayout buttonBar =
                (LinearLayout) findViewById(IdRes.b1);
        ImageView showButton =
                (ImageView) findViewById(IdRes.bhideButtonBar);
        ViewUtils.hideButtonBar(this, buttonBar, showButton,
                ViewUtils.HideDirection.Right );
    }


    @Override
	protected void onDestroy() {
        Crashlytics.log(Log.DEBUG, "ImageEffectActivity", "onDestroy");
        // Cancelling first keeps a finishing task from calling showResult on the destroyed
        // activity.
        if (effectTask != null) {
            effectTask.cancel(true);
        }
        ImageUtils.recycleImage(previewView);
        // Replacing the content view drops the inflated layout and its views.
        setContentView(new View(this));
        sourceBitmap = null;
		super.onDestroy();
	}

}
