package com.alnevex.nutil.base.listener;

/**
 * Two-button confirm callback: the left button confirms, the right one cancels.
 */
public interface ConfirmListener {
	/**
	 * DialogCallback also calls this whenever its dialog closes.
	 */
	public void onConfirm();
	/**
	 * DialogCallback calls this on a button click, before the close.
	 */
	public void onCancel();
}
