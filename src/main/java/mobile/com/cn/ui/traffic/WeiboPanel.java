/*
 * Shows and hides a weibo message list inside an activity's layout and loads its content. Each
 * show makes the layout visible and sends a new request through the weibo controller. The response
 * handler made in the constructor then fills weiboItems, builds adapter, and posts the adapter to
 * listView on the UI thread.
 */
package mobile.com.cn.ui.traffic;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.traffic.http.controller.WeiboController;
import mobile.com.cn.ui.traffic.http.query.SendWeibo;
import mobile.com.cn.ui.traffic.http.response.ResponseWeibo;

public class WeiboPanel {
	Activity activity;
	ListView listView;
	private RelativeLayout layout;	
	List<HashMap<String, Object>> weiboItems = new ArrayList<HashMap<String, Object>>();
	SimpleAdapter adapter;
	private GsonHttpResponseHandler<ResponseWeibo> responseHandler;
	public WeiboPanel(Activity activity)
	{
		this.activity=activity;
		layout=(RelativeLayout)activity.findViewById(R.id.layoutWeibo);
		listView=(ListView)activity.findViewById(R.id.dataListViewWeibo);
		listView.setSelector(R.color.Light_v_green);
		// A cache colour hint of 0 turns off the solid scroll cache, so a transparent list
		// background stays visible while scrolling.
		listView.setCacheColorHint(0);
		initResponseHandler();
	}
	private void initResponseHandler() {		
		responseHandler = new WeiboResponseHandler(this, ResponseWeibo.class);
	}
	public void show()
	{
		layout.setVisibility(View.VISIBLE);
		loadWeibo();
	}
	public void hide()
	{
		layout.setVisibility(View.GONE);	
	}
	public void loadWeibo() {
		WeiboController controller = WeiboController.getInstance();
		// The request's default fields ask for page 1 with 10 items.
		SendWeibo req = new SendWeibo();		
		controller.doHttpBaseTask(WeiboController.GET_BY_TYPE, req, activity, responseHandler);
	}
	
}
