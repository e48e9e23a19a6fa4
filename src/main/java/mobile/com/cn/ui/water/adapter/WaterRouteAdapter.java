/*
 * Renders a route as a vertical list of WaterRouteModel rows, where Type chooses the start, end or
 * middle-station layout. newView reuses a recycled row only when its holder was built for the same
 * Type. bindItem then fills in the name, subway icon, label, water counts, segment color and the
 * highlight for selectedPosition. Taps on the name and on the station area go to
 * RouteWaterClickListener and RouteStationClickListener, which post to the handler; the station
 * tap also moves selectedPosition and redraws the list.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterRouteModel;

public class WaterRouteAdapter extends ItemAdapter<WaterRouteModel, String> {

	private LayoutInflater inflater = null;
	private Context context;
    /**
     * Package-visible so RouteStationClickListener can update it on a tap. bindItem compares it
     * with each row's position to draw the highlight.
     */
    int selectedPosition;
	/**
	 * Receives the click messages; when it is null, taps send nothing.
	 */
	Handler handler;
	public WaterRouteAdapter(ListView listView, Context context,int selectedPosition,Handler handler) {
		super(listView, context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.selectedPosition = selectedPosition;
		this.handler = handler;
	}
	
	@Override
	public View newView(int position, View convertView, ViewGroup parent,
			Context context, WaterRouteModel item) {
		RouteViewHolder vh = null;

		// A recycled row is reused only when its holder was inflated for the same Type, because
		// the three layouts contain different views. For example, a start row (Type 0) handed back
		// for a middle station (Type 2) is replaced by a fresh inflation.
		boolean isNewType = false;
		if(convertView!=null)
		{
			vh = (RouteViewHolder) convertView.getTag();
			if(vh==null || vh.type!=item.Type)
			{
				isNewType = true;
			}
		}
		
		if (convertView == null || isNewType) {
			vh = new RouteViewHolder(this);
			vh.type = item.Type;
			
			// Each case looks up only the views its layout has; the end layout has a single water
			// icon and count and no route line.
			switch(item.Type){
			case 0:
				convertView = inflater.inflate(
						R.layout.item_list_waterroute_start, null);
				
				vh.nameText = (TextView) convertView.findViewById(R.id.stationName_TextView);
				vh.subwayIcon = (ImageView) convertView.findViewById(R.id.subway_ImageView);
				vh.stationText = (TextView) convertView.findViewById(R.id.stationImage_TextView);
				vh.waterIcon1 = (ImageView) convertView.findViewById(R.id.waterIcon1_ImageView);
				vh.waterCount1 = (TextView) convertView.findViewById(R.id.waterCount1_TextView);
				
				vh.waterIcon2 = (ImageView) convertView.findViewById(R.id.waterIcon2_ImageView);
				vh.waterCount2 = (TextView) convertView.findViewById(R.id.waterCount2_TextView);
				
				vh.personalIcon = (ImageView)convertView.findViewById(R.id.wateritem_iv_presonal);
				vh.routeLine = convertView.findViewById(R.id.route_line);
				vh.stationLine = convertView.findViewById(R.id.item_route_liner_station);
				break;
				
			case 1:
				convertView = inflater.inflate(
						R.layout.item_list_waterroute_end, null);
				vh.nameText = (TextView) convertView.findViewById(R.id.stationName_TextView);
				vh.subwayIcon = (ImageView) convertView.findViewById(R.id.subway_ImageView);
				vh.stationText = (TextView) convertView.findViewById(R.id.stationImage_TextView);
				
				vh.waterIcon1 = (ImageView) convertView.findViewById(R.id.waterIcon_ImageView);
				vh.waterCount1 = (TextView) convertView.findViewById(R.id.waterCount_TextView);
				
				vh.personalIcon = (ImageView)convertView.findViewById(R.id.wateritem_iv_presonal);
				vh.stationLine = convertView.findViewById(R.id.item_route_liner_station);
				break;
				
			case 2:
				convertView = inflater.inflate(
						R.layout.item_list_waterroute_station, null);
				vh.nameText = (TextView) convertView.findViewById(R.id.stationName_TextView);
				vh.subwayIcon = (ImageView) convertView.findViewById(R.id.subway_ImageView);
				vh.stationText = (TextView) convertView.findViewById(R.id.stationImage_TextView);
				
				vh.waterIcon1 = (ImageView) convertView.findViewById(R.id.waterIcon1_ImageView);
				vh.waterCount1 = (TextView) convertView.findViewById(R.id.waterCount1_TextView);
				
				vh.waterIcon2 = (ImageView) convertView.findViewById(R.id.waterIcon2_ImageView);
				vh.waterCount2 = (TextView) convertView.findViewById(R.id.waterCount2_TextView);
				
				vh.personalIcon = (ImageView)convertView.findViewById(R.id.wateritem_iv_presonal);
				vh.routeLine = convertView.findViewById(R.id.route_line);
				vh.stationLine = convertView.findViewById(R.id.item_route_liner_station);
				break;
			// Any other Type gets a bare View whose holder has no views set.
			default:
				convertView = new View(context);
				break;
			}

			convertView.setTag(vh);
		}
		
		// Binding runs for new and reused rows alike, since a reused row still shows the previous
		// item's data.
		bindItem(item,vh,position);
		
		// Rows with station_class 2 get no click listeners, and listeners from an earlier item
		// are cleared from a recycled row.
		if(item.station_class != 2)//station_class为2的站点不绑定点击事件
		{
			bindClickListeners(position,convertView,vh,item);
		}else if(vh!=null)
		{
			vh.nameText.setOnClickListener(null);
			vh.stationLine.setOnClickListener(null);
		}
		return convertView;
	}
	
	//绑定点击事件
	private void bindClickListeners(final int position,View v,final RouteViewHolder vh,final WaterRouteModel item)
	{
		
		// A fresh pair of listeners is created on every bind so that each captures this row's
		// current position and item.
		if(vh!=null)
		{
			vh.nameText.setOnClickListener(new RouteWaterClickListener(this,item));
			
			vh.stationLine.setOnClickListener(new RouteStationClickListener(this,position,item));
		}
	}
	
	//绑定item数据
	private void bindItem(WaterRouteModel item,RouteViewHolder vh,int position){
		// Returns without drawing anything when either argument is null.
		if(item==null||vh==null)
		{
			return;
		}
		// Type 0 and Type 2 rows show both the station water count and the count along the way.
		// The Type 1 layout has no second count views, so bindPassWater is not called for it.
		switch(item.Type){
		case 0:	
			vh.nameText.setText(item.Station);
			bindSubway(vh,item);
			vh.stationText.setText("\u8d77");//起
			bindWater(vh,item);
			bindPassWater(vh,item);
			break;
		case 1:
			vh.nameText.setText(item.Station);
			bindSubway(vh,item);
			vh.stationText.setText("\u7ec8");//终
			bindWater(vh,item);
			break;
		case 2:
			// Middle rows with station_class 2 blank the name and hide the subway icon and label.
			// Other middle rows show Station_num as the label; for example, 3 shows "3".
			if(item.station_class == 2)
			{
				vh.nameText.setText(null);
				vh.subwayIcon.setVisibility(View.INVISIBLE);
				vh.stationText.setVisibility(View.GONE);

			}else{
				vh.nameText.setText(item.Station);
				bindSubway(vh,item);
				vh.stationText.setVisibility(View.VISIBLE);
				vh.stationText.setText(item.Station_num+"");
			}
			
			bindWater(vh,item);
			bindPassWater(vh,item);
			break;
		}
		//判断是否选中
		if(position == selectedPosition)
		{
			vh.stationText.setVisibility(View.GONE);
			
			vh.nameText.setTextColor(context.getResources().getColor(R.color.Darkorange));
			
			
			vh.personalIcon.setVisibility(View.VISIBLE);
		}else {
			if(item.station_class != 2)
			{
				vh.stationText.setVisibility(View.VISIBLE);
				
				vh.nameText.setTextColor(Color.BLACK);
				
				
				vh.personalIcon.setVisibility(View.GONE);
			}else {
				
				vh.personalIcon.setVisibility(View.GONE);
			}
		}
		
		// road_block 2 and 3 pick yellow-green and red-orange, while 1 and any other value fall
		// back to dark green.
		if(item.Type == 0 || item.Type == 2)
		{
			//终点站没有路段;
			switch(item.road_block)
			{
			case 1:
				vh.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Darkgreen));
				break;
			case 2:
				vh.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Yellowgreen));
				break;
			case 3:
				vh.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Redorange));
				break;
			default:
				vh.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Darkgreen));
				break;
			}
		}
	}
	
	//绑定积水内容
	private void bindWater(RouteViewHolder vh,WaterRouteModel item){
		// The count is shown only when it is above one; for example, Water_num 1 shows just the
		// icon, and 4 shows the icon with "4". INVISIBLE rather than GONE keeps the views' space
		// in the layout.
		if(item.Has_water )
		{
			vh.waterIcon1.setVisibility(View.VISIBLE);
			if(item.Water_num>1)
			{
				vh.waterCount1.setVisibility(View.VISIBLE);
				vh.waterCount1.setText(item.Water_num+"");
			}else{
				vh.waterCount1.setVisibility(View.INVISIBLE);
			}
		}else{
			vh.waterIcon1.setVisibility(View.INVISIBLE);
			vh.waterCount1.setVisibility(View.INVISIBLE);
		}
	}
	
	//绑定沿途积水
	private void bindPassWater(RouteViewHolder vh,WaterRouteModel item){
		// Applies the same rule as bindWater to the second icon and count, using pass_has_water
		// and pass_water_num.
		if(item.pass_has_water )
		{
			vh.waterIcon2.setVisibility(View.VISIBLE);
			if(item.pass_water_num>1)
			{
				vh.waterCount2.setVisibility(View.VISIBLE);
				vh.waterCount2.setText(item.pass_water_num+"");
			}else{
				vh.waterCount2.setVisibility(View.INVISIBLE);
			}
		}else{
			vh.waterIcon2.setVisibility(View.INVISIBLE);
			vh.waterCount2.setVisibility(View.INVISIBLE);
		}
	}
	
	//绑定地铁图标
	private void bindSubway(RouteViewHolder vh,WaterRouteModel item){
		// INVISIBLE keeps the icon's space in the layout when there is no subway.
		if(item.Has_subway )
		{
			vh.subwayIcon.setVisibility(View.VISIBLE);
		}else{
			vh.subwayIcon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean matches(WaterRouteModel item, String key) {

		// Reports no match for any item and any key.
		return false;
	}

	@Override
	protected void onItemClicked(WaterRouteModel item, int position, View view) {
		
	}
	
	/**
	 * Only stores the index; the highlight moves at the next redraw, such as the one
	 * WaterRouteManager.refresh performs.
	 */
	public void setSelectedPosition(int position)
	{
		this.selectedPosition = position;
	}

}
