/*
 * Caches one end-station row's name, detail text and confirm button, and keeps a reference to its
 * adapter.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.Button;
import android.widget.TextView;

class EndStationViewHolder {
	public TextView stationName;
	public TextView detailText;
	public Button confirmButton;
	final EndStationAdapter adapter;
	
	EndStationViewHolder(EndStationAdapter adapter){
		this.adapter = adapter;
	}
	
}
