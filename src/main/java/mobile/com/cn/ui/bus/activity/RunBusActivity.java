/*
 * Shows the buses running on one bus line. launch packs the line name, start and end station
 * names, and a list of BusRawModel into an intent. onCreate reads them back under the same keys.
 * initTitleBar, which is inherited, sets up the title bar fields that initViews and bindData then
 * use. The buses are listed in a RecyclerView with a linear layout manager and a RunBusAdapter.
 */
package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.RunBusAdapter;
import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class RunBusActivity extends AppActivity{
	private String road;
	private String startName;
	private String endName;
	private ArrayList<BusRawModel> buses;
	
	private TextView stationView;//runbus_tv_station
	private RecyclerView busList;//runbus_lv_buslist
	private RunBusAdapter busAdapter;
	
	
	/**
	 * The keys used here, "road", "start", "end" and "run_buses", must match the ones onCreate
	 * reads, or the screen gets null values.
	 */
	public static void launch(Activity activity,String busRoad,String startName,String endName,ArrayList<BusRawModel> buses){
		Intent intent = new Intent(activity,RunBusActivity.class);
		intent.putExtra("road", busRoad);
		intent.putExtra("start", startName);
		intent.putExtra("end", endName);
		intent.putParcelableArrayListExtra("run_buses", buses);
		activity.startActivity(intent);
	}
	
	/**
	 * leftLayout and titleText come from AppActivity, and initTitleBar must have run before them,
	 * as onCreate ensures.
	 */
	private void initViews(){
		leftLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		stationView = (TextView)findView(R.id.runbus_tv_station);
		busList = (RecyclerView) findView(R.id.runbus_lv_buslist);
	}
	
	private void bindData(){
		titleText.setText(road);
		// For start "A" and end "B", this shows "A--B". A missing extra is concatenated as "null".
		stationView.setText(startName+"--"+endName);
		
		// This tells the RecyclerView that its own size does not depend on the adapter's contents,
		// so changes to the data do not remeasure it.
		busList.setHasFixedSize(true);
		
		busList.setLayoutManager(new LinearLayoutManager(this));
		
		busAdapter = new RunBusAdapter(buses);
		busList.setAdapter(busAdapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bus_runbus);
		this.road = getIntent().getStringExtra("road");
		this.startName = getIntent().getStringExtra("start");
		this.endName = getIntent().getStringExtra("end");
		// If the extra is absent, buses is null and is passed to RunBusAdapter as it is.
		this.buses = getIntent().getParcelableArrayListExtra("run_buses");
		// The order matters: the title bar must exist before initViews, and the views must exist
		// before bindData fills them.
		initTitleBar();
		initViews();
		bindData();
	}
}
