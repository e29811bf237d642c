/*
 * Runs one image filter off the UI thread for a tapped effect button and hands the filtered bitmap
 * back to the activity that started it. ImageEffectActivity.buttonClicked builds a fresh task and
 * executes it with the button's view ID. doInBackground passes that ID to applyEffect, which picks
 * a single ImageFilters call on the activity's sourceBitmap and records a name for the effect.
 * onPostExecute then calls deliverResult, which forwards the bitmap and the name to showResult on
 * the UI thread.
 */
package com.ixranix.imageeffect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;

/**
 * The parameter is the pressed view's ID from buttonClicked, and the result is a Bitmap or null.
 * The task holds a strong reference to its activity until it finishes, and this is why onDestroy
 * cancels it.
 */
class EffectTask extends AsyncTask<Integer, Void, Bitmap> {

    /**
     * Set once in the constructor; the worker thread reads its sourceBitmap, and the UI thread
     * calls its showResult.
     */
    final ImageEffectActivity activity;
    /**
     * Written on the worker thread and read in onPostExecute; an empty value tells showResult that
     * no effect was produced.
     */
    String effectName;

    @Override
    protected Bitmap doInBackground(Integer... v) {
        // Runs on a worker thread, so nothing reached from applyEffect may touch views.
        return applyEffect(v);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Runs on the UI thread; AsyncTask skips it for a cancelled task, so a task replaced by a
        // later tap never reaches showResult.
        deliverResult(result);
    }

    EffectTask(ImageEffectActivity activity){
        this.activity = activity;
    }

    protected Bitmap applyEffect(Integer... params) {

        // Reset first, so a task whose filter throws or whose ID matches no branch reports an
        // empty name.
        effectName = "";
        // Only the first argument is read; buttonClicked passes exactly one, the tapped view's ID.
        int viewId = params[0].intValue();

        Bitmap result = null;
        ImageFilters filters = new ImageFilters();

        try {
            // Each branch sets effectName only after its filter returns, so a throw leaves the
            // name empty. An ID that matches no branch leaves result null and the name empty, and
            // showResult turns that into its error toast.
            if (viewId == IdRes.effect_black) {
                result = filters.applyBlackFilter(activity.sourceBitmap);
                effectName = "effect_black";
            }
            else if (viewId == IdRes.effect_boost_1) {
                result = filters.boostColor(activity.sourceBitmap, 1, 40f);
                effectName = "effect_boost_1";
            }
            else if (viewId == IdRes.effect_boost_2) {
                result = filters.boostColor(activity.sourceBitmap, 2, 30f);
                effectName = "effect_boost_2";
            }
            else if (viewId == IdRes.effect_boost_3) {
                result = filters.boostColor(activity.sourceBitmap, 3, 67f);
                effectName = "effect_boost_3";
            } else if (viewId == IdRes.effect_brightness) {
                result = filters.adjustBrightness(activity.sourceBitmap, 80);
                effectName = "effect_brightness";
            }
            else if (viewId == IdRes.effect_color_red) {
                result = filters.applyColorFilter(activity.sourceBitmap, 255.0, 0.0, 0.0);
                effectName = "effect_color_red";
            }
            else if (viewId == IdRes.effect_color_green) {
                result = filters.applyColorFilter(activity.sourceBitmap, 0.0, 255.0, 0.0);
                effectName = "effect_color_green";
            }
            else if (viewId == IdRes.effect_color_blue) {
                result = filters.applyColorFilter(activity.sourceBitmap, 0.0, 0.0, 255.0);
                effectName = "effect_color_blue";
            }
            else if (viewId == IdRes.effect_color_depth_64) {
                result = filters.reduceColorDepth(activity.sourceBitmap, 64);
                effectName = "effect_color_depth_64";
            }
            else if (viewId == IdRes.effect_color_depth_32) {
                result = filters.reduceColorDepth(activity.sourceBitmap, 32);
                effectName = "effect_color_depth_32";
            }
            else if (viewId == IdRes.effect_contrast) {
                result = filters.adjustContrast(activity.sourceBitmap, 70.0);
                effectName = "effect_contrast";
            }
            else if (viewId == IdRes.effect_emboss) {
                result = filters.emboss(activity.sourceBitmap);
                effectName = "effect_emboss";
            }
            else if (viewId == IdRes.effect_engrave) {
                result = filters.engrave(activity.sourceBitmap);
                effectName = "effect_engrave";
            }
            else if (viewId == IdRes.effect_flea) {
                result = filters.applyFleaEffect(activity.sourceBitmap);
                effectName = "effect_flea";
            }
            else if (viewId == IdRes.effect_gaussian_blue) {
                // The name is kept as effect_gaussian_blue; through showResult and save it is
                // passed to FileUtils.getOutputMediaFile.
                result = filters.applyGaussianBlur(activity.sourceBitmap);
                effectName = "effect_gaussian_blue";
            }
            else if (viewId == IdRes.effect_gamma) {
                result = filters.adjustGamma(activity.sourceBitmap, 1.8, 1.8, 1.8);
                effectName = "effect_gamma";
            }
            else if (viewId == IdRes.effect_grayscale) {
                result = filters.toGrayscale(activity.sourceBitmap);
                effectName = "effect_grayscale";
            }
            else if (viewId == IdRes.effect_hue) {
                result = filters.adjustHue(activity.sourceBitmap, 2);
                effectName = "effect_hue";
            }
            else if (viewId == IdRes.effect_invert) {
                result = filters.invert(activity.sourceBitmap);
                effectName = "effect_invert";
            }
            else if (viewId == IdRes.effect_mean_remove) {
                result = filters.applyMeanRemoval(activity.sourceBitmap);
                effectName = "effect_mean_remove";
            }
            else if (viewId == IdRes.effect_round_corner) {
                result = filters.roundCorners(activity.sourceBitmap, 45f);
                effectName = "effect_round_corner";
            }
            else if (viewId == IdRes.effect_saturation) {
                result = filters.adjustSaturation(activity.sourceBitmap, 1);
                effectName = "effect_saturation";
            }
            else if (viewId == IdRes.effect_sepia) {
                // The three sepia buttons share the first argument 10 and differ only in the three
                // factors that follow.
                result = filters.applySepiaToning(activity.sourceBitmap, 10, 1.5, .6, .12);
                effectName = "effect_sepia";
            }
            else if (viewId == IdRes.effect_sepia_green) {
                result = filters.applySepiaToning(activity.sourceBitmap, 10, .88, 2.45, 1.43);
                effectName = "effect_sepia_green";
            }
            else if (viewId == IdRes.effect_sepia_blue) {
                result = filters.applySepiaToning(activity.sourceBitmap, 10, 1.2, .87, 2.1);
                effectName = "effect_sepia_blue";
            }
            else if (viewId == IdRes.effect_smooth) {
                result = filters.smooth(activity.sourceBitmap, 100.0);
                effectName = "effect_smooth";
            }
            else if (viewId == IdRes.effect_sheding_cyan) {
                // The IDs spell sheding but the names recorded here spell shading, so a recorded
                // name is not always the button's resource name.
                result = filters.applyShading(activity.sourceBitmap, Color.CYAN );
                effectName = "effect_shading_cyan";
            }
            else if (viewId == IdRes.effect_sheding_yellow) {
                result = filters.applyShading(activity.sourceBitmap, Color.YELLOW );
                effectName = "effect_shading_yellow";
            }
            else if (viewId == IdRes.effect_sheding_green) {
                result = filters.applyShading(activity.sourceBitmap, Color.GREEN );
                effectName = "effect_shading_green";
            }
            else if (viewId == IdRes.effect_tint) {
                result = filters.tint(activity.sourceBitmap, 100);
                effectName = "effect_tint";
            }
        } catch (Throwable t) {
            result = null;
            // crash report
            Crashlytics.logException(t);
        }

        // Returned to onPostExecute, which forwards it together with effectName through
        // deliverResult.
        return result; // NB! showResult should be called in activity!
    }

    protected void deliverResult(Bitmap result) {
        activity.showResult(result, effectName);
    }
}
