/*
 * Click listener whose onClick does nothing, so a view it is set on takes taps without any action.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final MainActivityListeners listeners;
	
	EmptyClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onClick(View v) {
		//do nothing
	}
}
