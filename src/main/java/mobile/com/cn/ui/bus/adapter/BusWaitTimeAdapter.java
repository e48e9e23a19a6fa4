/*
 * Lists the wait time entries of one station, one row per bus line, and opens the route screen of
 * a line when its row is tapped. newView inflates item_busplanwaittime only when no view is
 * recycled and caches its views in a WaitTimeViewHolder. On every call it picks the visible parts
 * from busCount. The busCount codes 0, -1 and -2 and the positive counts are read the same way as
 * in BusPlanAdapter.bindStationStatus.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;

public class BusWaitTimeAdapter extends  ItemAdapter<BusPlanWaitTimeModel,String> {
	 private LayoutInflater inflater = null;
     /**
      * Kept to start BusRouteActivity from onItemClicked.
      */
     private Context context;
	public BusWaitTimeAdapter(ListView list, Context ctx)
	{
		super(list, ctx);
		this.inflater=LayoutInflater.from(ctx);
	    this.context=ctx;
	}

	@Override
	public View newView(int index, View convertView, ViewGroup container,
			Context ctx, BusPlanWaitTimeModel item) {
        WaitTimeViewHolder wt=null;        
		// A fresh holder is made only for new views; a recycled view brings its holder back
		// through its tag.
		if (convertView == null) 
		{
			convertView=inflater.inflate(R.layout.item_busplanwaittime, null);
			wt=new WaitTimeViewHolder(this);
			wt.carNumText=(TextView) convertView.findViewById(R.id.item_station_tv_carNum);
			wt.stationText=(TextView) convertView.findViewById(R.id.item_station_tv_station);
			wt.timeText=(TextView) convertView.findViewById(R.id.item_station_tv_time);
			wt.notStartText=(TextView) convertView.findViewById(R.id.item_station_tv_notstart);
			wt.hereText=(TextView) convertView.findViewById(R.id.item_station_tv_here);
			wt.comingLayout=(LinearLayout) convertView.findViewById(R.id.item_station_liner_comming);
			convertView.setTag(wt);
		}
		else 
			wt=(WaitTimeViewHolder) convertView.getTag();
		    // Each branch sets the visibility of all four parts, because a recycled row may still
		    // carry the state of a different entry.
		    if(item.busCount==0)
		    {
		    	 wt.carNumText.setVisibility(View.VISIBLE);
		    	 wt.notStartText.setVisibility(View.GONE);
		    	 wt.hereText.setVisibility(View.VISIBLE);
		    	 wt.comingLayout.setVisibility(View.GONE);
		    	 wt.carNumText.setText(item.busLineName);
		    }
		    else if(item.busCount==-1)
		    {
		    	 wt.carNumText.setVisibility(View.VISIBLE);
		    	 wt.notStartText.setVisibility(View.VISIBLE);
		    	 wt.hereText.setVisibility(View.GONE);
		    	 wt.comingLayout.setVisibility(View.GONE);
		    	wt.carNumText.setText(item.busLineName);
		    }
		    else if(item.busCount==-2)
		    {
		    	 // For -2 the line name is hidden as well, so the row shows none of its text
		    	 // views.
		    	 wt.notStartText.setVisibility(View.GONE);
		    	 wt.hereText.setVisibility(View.GONE);
		    	 wt.comingLayout.setVisibility(View.GONE);
		    	 wt.carNumText.setVisibility(View.GONE);
		    }
		    else
		    {
		    	// Any other count shows the coming layout with the count and time as text:
		    	// busCount 2 and busTime 5 show "2" and "5".
		    	wt.carNumText.setVisibility(View.VISIBLE);
		    	wt.notStartText.setVisibility(View.GONE);
		    	wt.hereText.setVisibility(View.GONE);
		    	wt.comingLayout.setVisibility(View.VISIBLE);
		    	wt.carNumText.setText(item.busLineName);
		        wt.stationText.setText(item.busCount+"");
		    	wt.timeText.setText(item.busTime+"");
		    }
		return convertView;
	}

	@Override
	public boolean matches(BusPlanWaitTimeModel item, String filter) {
		// Never matches, so a filter hides every row.
		return false;
	}

	@Override
	protected void onItemClicked(BusPlanWaitTimeModel item, int index, View view) {
	    Intent intent=new Intent(context,BusRouteActivity.class);
	    // Uses the same extra keys as the line-entry clicks in PlanItemClickListener, so both
	    // paths open the route screen the same way.
	    intent.putExtra("line_name", item.rln);
	    intent.putExtra("line_id", item.lid);
	    intent.putExtra("line_direction",item.line_direction);
	    intent.putExtra("gaode_line_id", item.busMapLineid);
		context.startActivity(intent);
	}

}
