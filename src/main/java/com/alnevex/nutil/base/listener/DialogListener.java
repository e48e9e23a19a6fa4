package com.alnevex.nutil.base.listener;

/**
 * Callbacks of the one-button message dialog and the download dialog.
 */
public interface DialogListener {
	public void onButtonClick();
	public void onContentClick();
	/**
	 * Called on every close; DialogCallback turns it into onConfirm.
	 */
	public void onDismiss();
}
