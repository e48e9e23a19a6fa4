/*
 * Throttled click listener that does nothing, so a view it is attached to absorbs taps without
 * effect.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class EmptyClickListener2 extends BaseTask {
	
	final BindGetcodeListeners owner;

	EmptyClickListener2(BindGetcodeListeners owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		
	}
}
