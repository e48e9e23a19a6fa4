package com.alnevex.nutil.base.callback;

/**
 * Handles a press of the back key.
 */
public abstract class BackPressListener {
	/**
	 * There is no default handling; each subclass decides what back does.
	 */
	public abstract void onBackPress();
}
