/*
 * Payload of a delayed auto-dismiss message: the dialog and its creation time in milliseconds.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;

public class DialogEntry{
	public AlertDialog dialog;
	public long createdAt;
}
