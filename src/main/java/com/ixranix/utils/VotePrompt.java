/*
 * Decides when to show a rate-the-app dialog and shows it, keeping its state in preferences shared
 * with RateClickListener and RemindClickListener. voteDone stops the prompt for good. The stored
 * vote date starts a wait of iNumDias days before the dialog appears.
 */
package com.ixranix.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixranix.DrawableRes;
import com.ixranix.IntegerRes;
import com.ixranix.imageeffect.StringRes;

import java.util.GregorianCalendar;

public class VotePrompt {
	Context context;
	VoteListener callback;
	int numClicks;
	boolean voteDone;

	public VotePrompt(Context context) {
		this.context = context;
		// The context must implement VoteListener, or this cast throws ClassCastException.
		this.callback = (VoteListener)context;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.voteDone = prefs.getBoolean("voteDone", false);
		this.numClicks = prefs.getInt("numClicks", 0);
	}

	public boolean showVotePromptIfDue() {
		boolean result = false;
		if(!voteDone){
			GregorianCalendar calendar = new GregorianCalendar();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			int voteYear = prefs.getInt("voteYear", 0);
			int voteMonth = prefs.getInt("voteMonth", 0);
			int voteDay = prefs.getInt("voteDay", 0);
			
			// A stored year of 0 means no date has been saved yet: today is saved and used, so the
			// first call only starts the wait.
			if(voteYear == 0){
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("voteYear", calendar.get(GregorianCalendar.YEAR));
				editor.putInt("voteMonth", calendar.get(GregorianCalendar.MONTH));
				editor.putInt("voteDay", calendar.get(GregorianCalendar.DAY_OF_MONTH));
				editor.commit();
				
				voteYear = calendar.get(GregorianCalendar.YEAR);
				voteMonth = calendar.get(GregorianCalendar.MONTH);
				voteDay = calendar.get(GregorianCalendar.DAY_OF_MONTH);
			}
			
			GregorianCalendar lastVoteDate = new GregorianCalendar(voteYear, voteMonth, voteDay);
			// Adding to DAY_OF_WEEK advances whole days. Example: a stored date of day 10 with
			// iNumDias 3 gives midnight of day 13, so the dialog appears from that moment on.
			lastVoteDate.add(GregorianCalendar.DAY_OF_WEEK, context.getResources().getInteger(IntegerRes.iNumDias));
			
			if(lastVoteDate.before(calendar)){
				AlertDialog ad = new AlertDialog.Builder(context).create();  
				ad.setTitle(context.getResources().getString(StringRes.tVote1));  
				ad.setIcon(DrawableRes.vista_networking_emoticon_128);  
				ad.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new RateClickListener(this));  
				ad.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(StringRes.bCancel), new RemindClickListener(this));  
				ad.setMessage(context.getResources().getString(StringRes.tVote2));  
				ad.show();  
				// True only when the dialog was shown; the listeners record the user's answer
				// later.
				result = true;
			}
		}
		
		return result;
	}
	

}
