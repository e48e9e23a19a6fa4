/*
 * Holds the city selection screen's listeners, created once per activity. Each listener takes this
 * holder and reaches the activity through its cityActivity field.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

class CityListHandlers {
	final SeleteCityActivity cityActivity;
	BaseTask backListener;
	AdapterView.OnItemClickListener itemClickListener;
	
	CityListHandlers(SeleteCityActivity cityActivity) {
		this.cityActivity = cityActivity;
		this.backListener = new CityCancelListener(this);
		this.itemClickListener = new CityItemClickListener(this);

	}
}
