/*
 * Handles the negative button by saving today as the vote date, which restarts the wait VotePrompt
 * counts from, then notifies onRemindLater.
 */
package com.ixranix.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.GregorianCalendar;

class RemindClickListener implements DialogInterface.OnClickListener {
	final VotePrompt prompt;
	
	RemindClickListener(VotePrompt prompt){
		this.prompt = prompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GregorianCalendar calendar = new GregorianCalendar();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(prompt.context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("voteYear", calendar.get(GregorianCalendar.YEAR));
		// MONTH is zero-based, which matches the GregorianCalendar constructor VotePrompt uses to
		// rebuild the date.
		editor.putInt("voteMonth", calendar.get(GregorianCalendar.MONTH));
		editor.putInt("voteDay", calendar.get(GregorianCalendar.DAY_OF_MONTH));
		editor.commit();
		
        prompt.callback.onRemindLater();
	}
}
