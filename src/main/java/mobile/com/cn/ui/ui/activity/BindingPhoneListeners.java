/*
 * Creates the phone-binding screen's two listeners: one opens the code-binding screen, and the
 * other hands the tap to loadModuleAndEnter.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

class BindingPhoneListeners {
	
	final BindingPhoneActivity activity;

	BaseTask openBindGetcodeListener;
	BaseTask bindPhoneListener;

	BindingPhoneListeners(BindingPhoneActivity bindingPhoneActivity) {
		this.activity=bindingPhoneActivity;

		openBindGetcodeListener = new OpenBindGetcodeListener(this);
		bindPhoneListener = new BindPhoneClickListener(this);
	}
}
