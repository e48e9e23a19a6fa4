package com.alnevex.nutil.base.listener;

/**
 * Confirm/cancel form of a DialogListener. Closing the dialog (its button, the back key or
 * dismissDownload) confirms; the button then cancels. A body click does nothing.
 */
public abstract class DialogCallback implements DialogListener, ConfirmListener {

	@Override
	public void onDismiss() {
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
