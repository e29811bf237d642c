package com.ixranix.base;

import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixranix.base.BaseApplication.TrackerName;
import com.ixranix.camera.backfront.R;
import com.ixranix.utils.VoteListener;
import com.ixranix.utils.VotePrompt;

/**
 * Base of the app's screens: analytics tracker, window, ad banner and rate prompt.
 */
public class BaseActivity extends FragmentActivity implements VoteListener {

	public Tracker getTracker() {
		return ((BaseApplication) getApplication()).getTracker(TrackerName.APP_TRACKER);
	}

	/**
	 * Full screen hides the status bar; otherwise it is shown.
	 */
	protected void configureWindow(boolean fullScreen) {
		if (fullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Sets up a screen whose content keeps the status bar.
	 */
	protected void initLayout() {
		configureWindow(false);
	}

	/**
	 * Loads a banner into the layout's adView.
	 */
	protected void initAds() {
		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Last step of a screen's setup: shows the rate prompt when it is due.
	 */
	protected void finishSetup() {
		new VotePrompt(this).showVotePromptIfDue();
	}

	@Override
	public void onRate() {
		getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("rate").build());
	}

	@Override
	public void onRemindLater() {
		getTracker().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("remindlater").build());
	}
}
