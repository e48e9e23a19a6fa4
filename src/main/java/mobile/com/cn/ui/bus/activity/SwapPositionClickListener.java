/*
 * Swaps the start and end on the transfer screen, exchanging both the field texts and the
 * coordinate points.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;

import mobile.com.cn.ui.BaseTask;

class SwapPositionClickListener extends BaseTask {
	
	final TranslateListeners owner;
	
	SwapPositionClickListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		// Texts are trimmed before swapping, so surrounding spaces are dropped.
		String from = owner.activity.fromText.getText().toString().trim();
		String to = owner.activity.toText.getText().toString().trim();
		owner.activity.fromText.setText(to);
		owner.activity.toText.setText(from);
		// A null point is swapped like any other, so an unset start becomes an unset end.
		LatLonPoint latLonPoint = owner.activity.startPoint;
		owner.activity.startPoint = owner.activity.endPoint;
		owner.activity.endPoint = latLonPoint;
	}
}
