/*
 * Finishes the bus transfer map activity when the view this listener is set on is clicked.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

class MapCloseListener implements View.OnClickListener {
	
	final BusTranslateMapActivity owner;
	
	MapCloseListener(BusTranslateMapActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
