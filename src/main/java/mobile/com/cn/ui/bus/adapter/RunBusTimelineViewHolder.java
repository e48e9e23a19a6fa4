/*
 * Holds one timeline row's views: the station name, the clock or departure icon, the
 * arrival-minute text and the status text. They are looked up once when the holder is created, and
 * RunBusTimelineAdapter sets each field's visibility and text per station.
 */
package mobile.com.cn.ui.bus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobile.com.cn.ui.R;

class RunBusTimelineViewHolder extends RecyclerView.ViewHolder{

	public TextView stationName;
	public ImageView clockIcon;
	public TextView arriveTime;
	public TextView timeText;
	
	public RunBusTimelineViewHolder(View itemView){
		super(itemView);
		stationName = (TextView)itemView.findViewById(R.id.runbusTimeline_tv_stationName);
		clockIcon = (ImageView)itemView.findViewById(R.id.runbusTimeline_iv_clockImage);
		arriveTime = (TextView)itemView.findViewById(R.id.runbusTimeline_tv_arriveTime);
		timeText = (TextView)itemView.findViewById(R.id.runbusTimeline_tv_timeText);
	}
	
}
