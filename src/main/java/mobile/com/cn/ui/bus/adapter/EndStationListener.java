/*
 * Callback that receives the end station whose confirm button was clicked.
 */
package mobile.com.cn.ui.bus.adapter;

import mobile.com.cn.ui.bus.model.BusEndStationModel;

public interface EndStationListener {
	public void onConfirm(BusEndStationModel item);
}
