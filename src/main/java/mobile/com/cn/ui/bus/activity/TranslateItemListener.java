/*
 * On a tap, opens BusPlanActivity for the chosen BusTranslateModel. It passes the model under
 * "plan_model" and its busTitle under "plan_title". Long presses do nothing.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.alnevex.nutil.base.adapter.ItemListener;

import mobile.com.cn.ui.bus.model.BusTranslateModel;

class TranslateItemListener implements ItemListener<BusTranslateModel> {
	final TranslateHolder host;

	TranslateItemListener(final TranslateHolder host) {
		this.host = host;
	}

	@Override
	public void onItemClicked(int position, BusTranslateModel item) {
		Intent intent = new Intent(host.host, BusPlanActivity.class);
		// Putting the model itself in the intent requires BusTranslateModel to be Parcelable or
		// Serializable.
		intent.putExtra("plan_model", item);
		intent.putExtra("plan_title", item.busTitle);
		host.host.startActivity(intent);
	}

	@Override
	public void onItemLongClicked(int position, BusTranslateModel item) {

	}

}
