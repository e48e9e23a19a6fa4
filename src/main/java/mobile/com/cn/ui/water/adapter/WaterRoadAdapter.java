/*
 * Shows WaterRoadModel items in item_list_road rows. Each item's road and trip go into views
 * cached in a RoadViewHolder stored as the row tag, so a recycled row skips the view lookups.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterRoadModel;

public class WaterRoadAdapter extends ItemAdapter<WaterRoadModel,String>{

private LayoutInflater inflater=null;  
private Context context;

public WaterRoadAdapter(ListView listView, Context context) {
	super(listView, context);
	inflater=LayoutInflater.from(context);
	this.context = context;
}


@Override
public View newView(int position, View convertView, ViewGroup parent,Context context, WaterRoadModel item) {
	RoadViewHolder  vh=null;
	// A null convertView means no recycled row is available, so the layout is inflated and its
	// views are found once; otherwise the holder from the tag is reused.
	if(convertView==null)
	{
		convertView=inflater.inflate(R.layout.item_list_road, null);
		vh = new RoadViewHolder(this);
		//获取各个控件的对象
		vh.carNumText=(TextView)convertView.findViewById(R.id.item_road_tv_carNum);
		vh.carTripText=(TextView)convertView.findViewById(R.id.item_road_tv_carTrip);
		vh.deleteIcon = (ImageView)convertView.findViewById(R.id.item_road_iv_delete);
		convertView.setTag(vh);
	}else{
		vh = (RoadViewHolder)convertView.getTag();
	}
	vh.carNumText.setText(item.road);
	vh.carTripText.setText(item.trip);
	     
	return convertView;
}
 
@Override
public boolean matches(WaterRoadModel item, String key) {
	
	// Reports no match for any item and any key.
	return false;
}


@Override
protected void onItemClicked(WaterRoadModel item, int position, View view) {
	
}

}
