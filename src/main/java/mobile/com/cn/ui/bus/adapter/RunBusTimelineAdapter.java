/*
 * Shows a running bus's timeline as one row per station from model.l. The first row gives the
 * expected departure time (fbt). Each later row shows either the minutes until arrival or a
 * struck-through "passed" note when its time is "-1". Resources are taken from the first parent
 * seen in createHolder, so binding depends on a holder having been created first, which
 * RecyclerView guarantees.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.RunBusTimeLineStationModel;
import mobile.com.cn.ui.bus.model.RunbusTimelineModel;

public class RunBusTimelineAdapter extends RecyclerView.Adapter{

	private String departTime;
	private List<RunBusTimeLineStationModel> stations;
	/**
	 * Cached on the first createHolder call and used in bindHolder for the text colors.
	 */
	private Resources resources;
	
	public RunBusTimelineAdapter(RunbusTimelineModel model){
		departTime = model.fbt;
		stations = model.l;
	}
	
	public RunBusTimelineViewHolder createHolder(ViewGroup parent,int position){
		if(resources == null){
			resources = parent.getResources();
		}
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_runbus_timeline, parent, false);
		return new RunBusTimelineViewHolder(itemView);
	}
	
	public void bindHolder(RunBusTimelineViewHolder holder, int position){
		RunBusTimeLineStationModel model = stations.get(position);
		holder.stationName.setText(model.n);
		// Position 0 is always treated as the departure stop, whatever its ti value, and shows
		// departTime with the departure icon.
		if(position == 0){
			
			holder.clockIcon.setVisibility(View.VISIBLE);
			holder.clockIcon.setImageResource(R.drawable.ic_fache);
			holder.arriveTime.setVisibility(View.GONE);
			holder.timeText.setText("预计发车:  "+departTime);
			holder.timeText.setTextColor(resources.getColor(R.color.Dimgray));
		}else{
			String time = model.ti;
			// "-1" marks a station already passed: both icons are hidden and the text is struck
			// through with Html markup.
			if("-1".equals(time)){
				holder.clockIcon.setVisibility(View.GONE);
				holder.arriveTime.setVisibility(View.GONE);
				holder.timeText.setText(Html.fromHtml("<s>已过此站</s>"));
				holder.timeText.setTextColor(resources.getColor(R.color.gray_high));
			}else{
				holder.clockIcon.setVisibility(View.VISIBLE);
				holder.clockIcon.setImageResource(R.drawable.ic_clock);
				holder.arriveTime.setVisibility(View.VISIBLE);
				// For example, ti "5" shows "5分钟" in arriveTime, followed by the fixed text that
				// the bus arrives after that time.
				holder.arriveTime.setText(time+"分钟");
				holder.timeText.setText("后到达此站");
				holder.timeText.setTextColor(resources.getColor(R.color.Dimgray));
			}
		}
	}
	
	
	
	
	@Override
	public int getItemCount(){
		
		return stations.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		bindHolder((RunBusTimelineViewHolder)holder, position);
	}

	/**
	 * The parameter named position is the view type RecyclerView passes, and it is forwarded
	 * unused.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int position){
		return createHolder(parent,position);
	}
}
