package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

/**
 * Makes the edit page's two click listeners: save the edited field, or go back.
 */
class ChangeNameClickListeners {

	final ChangeUserMsgActivity activity;

	BaseTask confirmListener;
	BaseTask backListener;

	ChangeNameClickListeners(ChangeUserMsgActivity activity) {
		this.activity = activity;

		// SaveProfileClick gets this holder, and through it the activity, to save the edited
		// field.
		confirmListener = new SaveProfileClick(this);
		backListener = new AppBackClickListener(activity);
	}
}
