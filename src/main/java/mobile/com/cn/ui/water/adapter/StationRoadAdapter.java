/*
 * Lists WaterStationRoadModel items as item_list_waterstation rows, where each item's WaterStation
 * value decides which of three status views the row shows. updateWaterCounts copies values from
 * WaterFromStation entries onto the items found by their ids, then redraws the list.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.http.rawmodel.WaterFromStation;
import mobile.com.cn.ui.water.model.WaterStationRoadModel;

public class StationRoadAdapter extends ItemAdapter<WaterStationRoadModel,Integer>{

private LayoutInflater inflater=null;  
private Context context;

public StationRoadAdapter(ListView listView, Context context) {
	super(listView, context);
	inflater=LayoutInflater.from(context);
	this.context = context;
}


@Override
public View newView(int position, View convertView, ViewGroup parent,Context context, WaterStationRoadModel item) {
	StationViewHolder  vh=null;
	if(convertView==null)
	{
		convertView=inflater.inflate(R.layout.item_list_waterstation, null);
		vh = new StationViewHolder(this);
		//获取各个控件的对象
		vh.carNumText=(TextView)convertView.findViewById(R.id.item_station_tv_carNum);
		vh.passText=(TextView)convertView.findViewById(R.id.item_station_tv_pass);
		vh.stationText=(TextView)convertView.findViewById(R.id.item_station_tv_station);
		vh.commingLayout = (LinearLayout) convertView.findViewById(R.id.item_station_liner_comming);
		vh.hereText = (TextView)convertView.findViewById(R.id.item_station_tv_here);
		vh.notStartText = (TextView)convertView.findViewById(R.id.item_station_tv_notstart);
		vh.timeText = (TextView) convertView.findViewById(R.id.item_station_tv_time);
		convertView.setTag(vh);
	}else{
		vh = (StationViewHolder)convertView.getTag();
	}
	
	vh.carNumText.setText(item.rn);
	vh.passText.setText(item.dn);
	// All three status views are set on every bind because recycled rows keep their earlier
	// visibility. A value of -1 shows the not-started text, 0 shows the here text, and any other
	// value shows the coming layout with that number; for example, 3 shows "3".
	if(item.WaterStation== -1)
	{
		vh.notStartText.setVisibility(View.VISIBLE);
		vh.commingLayout.setVisibility(View.GONE);
		vh.hereText.setVisibility(View.GONE);
	}else if(item.WaterStation == 0)
	{
		vh.hereText.setVisibility(View.VISIBLE);
		vh.notStartText.setVisibility(View.GONE);
		vh.commingLayout.setVisibility(View.GONE);
	}else{
		vh.hereText.setVisibility(View.GONE);
		vh.notStartText.setVisibility(View.GONE);
		vh.commingLayout.setVisibility(View.VISIBLE);
		vh.stationText.setText(item.WaterStation+"");
	}
	
	return convertView;
}
 
@Override
public boolean matches(WaterStationRoadModel item, Integer key) {
	
	// Matches when the item's rsi equals the key's int value; for example, rsi 5 matches key 5.
	return item.rsi==key.intValue();
}


@Override
protected void onItemClicked(WaterStationRoadModel item, int position, View view) {
	
}

/**
 * Each entry's c overwrites WaterStation on the item found by its i, and entries whose id finds no
 * item are skipped. refresh runs once after the loop rather than once per entry, so an empty list
 * still causes a redraw.
 */
public void updateWaterCounts(List<WaterFromStation> data)
{
	for(int i=0;i<data.size();i++)
	{
		WaterStationRoadModel item = findItem(data.get(i).i);
		if(item!=null)
		{
			item.WaterStation = data.get(i).c;
		}
		
	}
	
	refresh();
}
}
