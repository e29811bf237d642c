/*
 * Handles the vote dialog's positive button. It records that the vote is done, opens the store
 * page built from a string-resource prefix plus the package name, and then notifies the prompt's
 * listener.
 */
package com.ixranix.utils;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.ixranix.imageeffect.StringRes;

class RateClickListener implements DialogInterface.OnClickListener {
	final VotePrompt prompt;
	
	RateClickListener(VotePrompt prompt){
		this.prompt = prompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
  		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(prompt.context);
  		SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("voteDone", true);
        ed.commit();
        
        // Keeps the prompt's in-memory flag in step with the preference, so showVotePromptIfDue on
        // this instance stops showing the dialog.
        prompt.voteDone = true;
        
  		Intent i = new Intent(Intent.ACTION_VIEW,  
                Uri.parse(prompt.context.getResources().getString(StringRes.tApp) + prompt.context.getPackageName()));  
        
        try {
        	prompt.context.startActivity(i);  
          } catch (ActivityNotFoundException anfe) {
                Crashlytics.logException(anfe);
                Toast.makeText(prompt.context, prompt.context.getResources().getString(StringRes.eErrorMarket), Toast.LENGTH_SHORT).show();
            }
        
        // Runs whether or not the store opened; if it did not, a toast has already been shown.
        prompt.callback.onRate();
	}
}
