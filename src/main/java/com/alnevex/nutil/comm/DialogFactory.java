/*
 * Hands out one shared factory, created on the first getInstance call, whose createDialog builds
 * an empty AlertDialog for the given activity.
 */
package com.alnevex.nutil.comm;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 创建对话框
 */
public class DialogFactory {

	private static DialogFactory instance;

	public static DialogFactory getInstance() {
		if (instance == null) {
			instance = new DialogFactory();
		}
		return instance;
	}

	public AlertDialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity).create();
	}
}
