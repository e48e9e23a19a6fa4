/*
 * Handles taps on a running-bus row by reading the model at the captured position and starting
 * RunBusTimeLineActivity with its sub, i and no values.
 */
package mobile.com.cn.ui.bus.adapter;

import android.app.Activity;
import android.view.View;

import mobile.com.cn.ui.bus.activity.RunBusTimeLineActivity;
import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;

class RunBusItemClickListener implements View.OnClickListener{
	private int position;
	final RunBusAdapter adapter;
	public RunBusItemClickListener(RunBusAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v){
		// The item is read at click time from the adapter's current list, using the position
		// captured when the row was bound.
		BusRawModel model=adapter.items.get(position);
		// The view's context must be an Activity or this cast throws.
		RunBusTimeLineActivity.start((Activity)v.getContext(),model.sub, model.i, model.no);
	}

}
