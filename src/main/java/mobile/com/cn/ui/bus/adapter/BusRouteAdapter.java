/*
 * Builds the rows of a bus route's station list, where each BusRouteModel is a start (Type 0), end
 * (Type 1) or intermediate (Type 2) station, and each type has its own layout. newView inflates a
 * row or reuses one of the same type. bindStation then fills in the name, the station marker, the
 * subway and BRT icons, the running-bus counts and the congestion color of the route line.
 * bindClickListeners attaches listeners that report clicks through the shared Handler. The row at
 * selectedIndex is highlighted; setSelectedIndex only stores the new index, so the list must be
 * refreshed before the change shows.
 */
package mobile.com.cn.ui.bus.adapter;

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
import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;
import mobile.com.cn.ui.bus.model.BusRouteModel;

/**
 * The second type parameter is the keyword type passed to matches, which this adapter never
 * matches.
 */
public class BusRouteAdapter extends ItemAdapter<BusRouteModel, String>{

	private LayoutInflater  inflater = null;
	/**
	 * Position of the highlighted row, compared against each bound position in bindStation.
	 */
	int selectedIndex;
	/**
	 * Handler that the click listeners post to; it may be null, in which case they send nothing.
	 */
	Handler handler;
	private Context context;
	
	public BusRouteAdapter(ListView listView, Context context, int selectedIndex, Handler handler) {
		super(listView, context);
		inflater= LayoutInflater.from(context);
		this.context = context;
		this.selectedIndex = selectedIndex;
		this.handler = handler;
	}

	@Override
	protected void onItemClicked(BusRouteModel item, int position, View view) {
		
	}

	@Override
	public boolean matches(BusRouteModel item, String keyword) {
		// No item ever matches a keyword, so keyword lookups through the base adapter find nothing
		// here.
		return false;
	}
	
	@Override
	public View newView(int position, View itemView, ViewGroup parent, Context context, BusRouteModel item){
		BusRouteViewHolder  viewHolder = null;
		// a recycled view is only reused when it was inflated for the same node type
		boolean oldVisitable = itemView != null
				&& (viewHolder = (BusRouteViewHolder) itemView.getTag()) != null
				&& viewHolder.type == item.Type;
		// A holder of the wrong Type would point at views from a different layout, so the row is
		// inflated afresh instead of reused.
		if(!oldVisitable){
			viewHolder = new BusRouteViewHolder(this); 
			viewHolder.type = item.Type;
			// Types other than 0, 1 and 2 inflate no layout here, so itemView stays as passed in.
			switch (item.Type){
			case 0 :
				itemView= inflater.inflate(R.layout.item_list_busroute_start, parent, false);
				break;
			case 1 :
				itemView= inflater.inflate(R.layout.item_list_busroute_end, parent, false); 
				break;
			case 2 :
				itemView= inflater.inflate(R.layout.item_list_busroute_station, parent, false); 
				break;
			}
			// Lookups that find nothing leave null fields; bindClickListeners checks only
			// passRunBusLayout for null.
			viewHolder.stationName = (TextView)itemView.findViewById(R.id.stationName_TextView);
			viewHolder.subwayIcon = (ImageView)itemView.findViewById(R.id.subway_ImageView);
			viewHolder.stationImage = (TextView)itemView.findViewById(R.id.stationImage_TextView);
			viewHolder.busIcon = (ImageView)itemView.findViewById(R.id.busIcon1_ImageView);
			viewHolder.busCount = (TextView)itemView.findViewById(R.id.busCount1_TextView);
			viewHolder.passBusIcon = (ImageView)itemView.findViewById(R.id.busIcon2_ImageView);
			viewHolder.passBusCount = (TextView)itemView.findViewById(R.id.busCount2_TextView);
			viewHolder.routeLine = itemView.findViewById(R.id.route_line);
			viewHolder.personalIcon = (ImageView) itemView.findViewById(R.id.busitem_iv_presonal);
			viewHolder.runBusLayout = itemView.findViewById(R.id.runBus_Layout);
			viewHolder.passRunBusLayout = itemView.findViewById(R.id.passRunBus_Layout);
			viewHolder.brtIcon = (ImageView) itemView.findViewById(R.id.brt_ImageView);
			viewHolder.space = itemView.findViewById(R.id.space);
			
			itemView.setTag(viewHolder);
		
		}
		// Binding runs on both new and reused rows, so every visibility and color is set again
		// each time rather than assumed from a previous item.
		bindStation(item, viewHolder, position); 
		
		// New listener objects are created on every bind so each one captures the current item and
		// position, not those of the row's earlier item.
		bindClickListeners(position,itemView, viewHolder, item);
		return itemView;
	}

	private void bindClickListeners(final int position,
			View itemView, BusRouteViewHolder viewHolder, final BusRouteModel item) {
		if(viewHolder != null){
			viewHolder.stationName.setOnClickListener(new BusRouteItemClickListener(this,item));
			viewHolder.stationImage.setOnClickListener(new BusRouteStationClickListener(this,position,item));
			viewHolder.runBusLayout.setOnClickListener(new RunBusClickListener(this,item));
			// This layout is optional, so it is guarded here, while stationName, stationImage and
			// runBusLayout are used directly.
			if(viewHolder.passRunBusLayout != null){
				viewHolder.passRunBusLayout.setOnClickListener(new PassRunBusClickListener(this,item));
			}
		}
		
	
	}

	

	/**
	 * The marker text comes from the type: a fixed character for start and end, or Station_num for
	 * intermediate stops. Only types 0 and 2 show passing-bus info and get a congestion-colored
	 * line.
	 */
	private void bindStation(BusRouteModel item,
			BusRouteViewHolder viewHolder, int position) {
		if (item != null && viewHolder != null) {
			switch (item.Type) {
			case 0:
				viewHolder.stationName.setText(item.Station);
				showSubway(viewHolder, item);
				showBrt(viewHolder, item);
				viewHolder.stationImage.setText("起");
				showBusInfo(viewHolder, item);
				showPassBusInfo(viewHolder, item);
				break;
			case 2:
				viewHolder.stationName.setText(item.Station);
				showSubway(viewHolder, item);
				showBrt(viewHolder, item);
				viewHolder.stationImage.setVisibility(View.VISIBLE);
				viewHolder.stationImage.setText(item.Station_num + "");
				showBusInfo(viewHolder, item);
				showPassBusInfo(viewHolder, item);
				break;
			// End stations skip showPassBusInfo, so a reused end row keeps whatever visibility its
			// passRunBusLayout already had.
			case 1:
				viewHolder.stationName.setText(item.Station);
				showSubway(viewHolder, item);
				showBrt(viewHolder, item);
				viewHolder.stationImage.setText("终");
				showBusInfo(viewHolder, item);
				break;
			}
			// The selected row hides the marker, turns the name orange and shows the personal
			// icon; every other row has these undone, which a recycled view needs.
			if(position == selectedIndex){
				viewHolder.stationImage.setVisibility(View.GONE);
				viewHolder.stationName.setTextColor(context.getResources().getColor(R.color.Darkorange));
				viewHolder.personalIcon.setVisibility(View.VISIBLE);
			}else{
				viewHolder.stationImage.setVisibility(View.VISIBLE);
				viewHolder.stationName.setTextColor(Color.BLACK);
				viewHolder.personalIcon.setVisibility(View.GONE);
			}
			//绿波拥堵等级 未知, 1畅通, 2缓行, 3拥挤
			if(item.Type == 0|| item.Type== 2){
				// Unknown levels (default) fall back to the same green as level 1.
				switch(item.road_block){
					case 1:
						viewHolder.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Darkgreen));
						break;
					case 2:
						viewHolder.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Yellowgreen));
						break;
					case 3:
						viewHolder.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Redorange));
						break;
					default : 
						viewHolder.routeLine.setBackgroundColor(context.getResources().getColor(R.color.Darkgreen));
						break;
				}		
				
			}
		}
	}
	/**
	 * This mirrors showBusInfo but reads the pass_ fields and drives the second icon and count.
	 */
	private void showPassBusInfo(BusRouteViewHolder viewHolder, BusRouteModel item) {
		if(item.pass_has_bus){
			viewHolder.passRunBusLayout.setVisibility(View.VISIBLE);
			if(item.pass_bus_num>1){
				viewHolder.passBusCount.setVisibility(View.VISIBLE);
				viewHolder.passBusCount.setText(item.pass_bus_num+"辆");
				viewHolder.passBusIcon.setImageResource(R.drawable.bus_normal);
			}else{
				// INVISIBLE, not GONE, keeps the hidden views' space so the row layout does not
				// shift.
				viewHolder.passBusCount.setVisibility(View.INVISIBLE);
				viewHolder.passBusIcon.setImageResource(BusRawModel.getBusTypeDrawable(item.pass_bus_type));
			}
		}else{
			viewHolder.passRunBusLayout.setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * For example, Has_bus true with Bus_num 3 shows "3辆" beside the generic bus_normal icon. With
	 * Bus_num 1 the count is hidden and the icon comes from
	 * BusRawModel.getBusTypeDrawable(bus_type).
	 */
	private void showBusInfo(BusRouteViewHolder viewHolder, BusRouteModel item) {
		if(item.Has_bus){
			viewHolder.runBusLayout.setVisibility(View.VISIBLE);
			if(item.Bus_num>1){
				viewHolder.busCount.setVisibility(View.VISIBLE);
				viewHolder.busCount.setText(item.Bus_num+"辆");
				viewHolder.busIcon.setImageResource(R.drawable.bus_normal);
			}else{
				viewHolder.busCount.setVisibility(View.INVISIBLE);
				viewHolder.busIcon.setImageResource(BusRawModel.getBusTypeDrawable(item.bus_type));
			}
		}else{
			viewHolder.runBusLayout.setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * GONE removes the icon's space, unlike the INVISIBLE used for the bus layouts.
	 */
	private void showSubway(BusRouteViewHolder viewHolder, BusRouteModel item) {
		if(item.Has_subway){
			viewHolder.subwayIcon.setVisibility(View.VISIBLE);
		}else{
			viewHolder.subwayIcon.setVisibility(View.GONE);
		}
		
	}
	private void showBrt(BusRouteViewHolder viewHolder, BusRouteModel item) {
		if(item.is_brt){
			viewHolder.brtIcon.setVisibility(View.VISIBLE);
		}else{
			viewHolder.brtIcon.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Callers must refresh the adapter afterwards, as BusRouteStationClickListener does, or no row
	 * changes.
	 */
	public void setSelectedIndex(int position){
		selectedIndex=position;
	}
}
