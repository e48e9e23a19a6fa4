/*
 * Only passes the request code up to the listener package's ActivityResultListener, adding no
 * behaviour of its own.
 */
package com.alnevex.nutil.base.result;

/**
 * Same listener as base.listener.ActivityResultListener.
 */
public abstract class ActivityResultListener extends com.alnevex.nutil.base.listener.ActivityResultListener {

	public ActivityResultListener(int requestCode) {
		super(requestCode);
	}
}
