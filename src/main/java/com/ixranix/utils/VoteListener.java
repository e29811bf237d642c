/*
 * Receives the vote dialog's outcome; VotePrompt requires its context to implement it.
 */
package com.ixranix.utils;

public interface VoteListener {
	public void onRate();

	public void onRemindLater();
}
