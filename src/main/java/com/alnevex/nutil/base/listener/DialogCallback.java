package com.alnevex.nutil.base.listener;

/**
 * Confirm/cancel form of a DialogListener. Every close of the dialog (its button, the back key,
 * dismissDownload) calls onConfirm; a click on the dialog's button first calls onCancel. A click
 * on the message body does nothing.
 */
public abstract class DialogCallback implements DialogListener, ConfirmListener {

	@Override
	public void onDismiss() {
		// A button click reaches here too, after onCancel, so both run.
		onConfirm();
	}

	@Override
	public void onButtonClick() {
		onCancel();
	}

	@Override
	public void onContentClick() {
	}
}
