/*
 * Builds every listener and callback that WaterStationMsgActivity binds, once, in its constructor.
 * Each one receives this holder and reaches the activity through it. The activity binds some of
 * them to views in bindListeners, and the response handlers read others later, such as
 * retryClickListener and collectLogListener.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.AdapterView;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;

class StationMsgListeners {

	final WaterStationMsgActivity activity;
	
	StationMsgListeners(WaterStationMsgActivity activity) {
		this.activity = activity;
		loginListener = new LoginRedirectCallback(this);
		// Reruns the station route request; it is set on the no-route text, both at startup and
		// after a failed load.
		retryClickListener = new StationRouteClickListener(this);
		// Reloads the per-route water counts for the station.
		refreshClickListener = new RunbusClickListener(this);
		// Resets the collect flag and icon on success and shows a toast on completion.
		collectResultCallback = new CancelCollectCallback(this);
		favoriteCallback = new FavoriteAddCallback(this);
		leftClickListener = new FinishClickListener(this);
		rightClickListener = new FavoriteClickListener(this);
		routeItemClickListener = new RouteItemClickListener(this);
		collectLogListener = new CollectionLoadCallback(this);
	}

	ConfirmListener loginListener;
	
	BaseTask retryClickListener;
	
	BaseTask refreshClickListener;
	
    ResultCallback collectResultCallback;
    
    ResultCallback favoriteCallback;
    
    BaseTask leftClickListener;
    
    BaseTask rightClickListener;
    
    AdapterView.OnItemClickListener routeItemClickListener;
    
    ResultCallback collectLogListener;
}
