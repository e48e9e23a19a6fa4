/*
 * Opens the bus plan detail screen when a transfer plan item is clicked; long clicks do nothing.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.alnevex.nutil.base.listener.ItemListener;

import mobile.com.cn.ui.bus.model.BusTranslateModel;

class BusPlanListener implements ItemListener<BusTranslateModel> {
	
	final TranslateListeners owner;
	
	BusPlanListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onItemClicked(int i, BusTranslateModel item) {
		Intent intent = new Intent(owner.activity, BusPlanActivity.class);
		// The whole model goes in as an extra, so BusTranslateModel must be Serializable or
		// Parcelable for putExtra to accept it.
		intent.putExtra("plan_model", item);
		intent.putExtra("plan_title", item.busTitle);
		owner.activity.startActivity(intent);
	}
	
	@Override
	public void onItemLongClicked(int i, BusTranslateModel item) {
	
	}
}
