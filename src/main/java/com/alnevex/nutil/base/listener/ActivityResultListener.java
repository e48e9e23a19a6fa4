package com.alnevex.nutil.base.listener;

import android.content.Intent;

/**
 * Receives the result of the activity started with the same request code.
 */
public abstract class ActivityResultListener {

	/**
	 * Fixed at construction; results are routed by this code.
	 */
	private final int requestCode;

	public ActivityResultListener(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	/**
	 * resultCode and data are passed as onActivityResult received them.
	 */
	public abstract void onResult(int resultCode, Intent data);
}
