/*
 * Finishes the bus tab activity when the view this listener is set on is clicked.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

class BusTabCloseListener implements View.OnClickListener {
	
	final BusTabActivity owner;
	
	BusTabCloseListener(BusTabActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
