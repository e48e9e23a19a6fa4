/*
 * Builds the three click listeners for the code-binding screen once per activity; each holds this
 * object to reach the activity's fields and handlers.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

class BindGetcodeListeners {
	
	final BindGetcodeActivity activity;

	BaseTask emptyListener;
	BaseTask getCodeListener;
	BaseTask checkCodeListener;
	
	BindGetcodeListeners(BindGetcodeActivity activity) {
		this.activity=activity;

		emptyListener = new EmptyClickListener2(this);
		getCodeListener = new GetCodeClickListener(this);
		checkCodeListener = new CheckCodeClickListener(this);
	}
}
