/*
 * Handles a tap on a module in the main screen's grid. It clears and saves the module's new
 * marker, stops login-only modules for guests with a login prompt, and otherwise opens a web page
 * or a native screen chosen by the module's name.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.bus.activity.BusTabActivity;
import mobile.com.cn.ui.http.rawmodel.ModuleModel;
import mobile.com.cn.ui.traffic.TrafficMapActivity;
import mobile.com.cn.ui.util.ModuleUtil;
import mobile.com.cn.ui.util2.DialogManager;
import mobile.com.cn.ui.water.activity.WaterActivity;
import mobile.com.cn.ui.weather.WeatherActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivityListeners listeners;
	
	ItemClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The grid adapter must return ModuleModel items; any other type fails this cast.
		ModuleModel item = (ModuleModel) ((Adapter) parent.getAdapter())
				.getItem(position);
		
		// An isnew of 1 marks an unseen module. Its red dot is hidden, the flag is reset to 0, and
		// the changed item is passed to ModuleUtil.updateModule.
		if (item.isnew == 1) {
			view.findViewById(R.id.ap_grid_iv_red).setVisibility(View.GONE);
			item.isnew = 0;
			MainActivity.pagerScrolling = true;
			new ModuleUtil(listeners.activity).updateModule(item);
		}
		
		// Only modules with needLogin set to 1 are blocked, and only for guests; signed-in users
		// go straight on.
		if(item.needLogin==1 && UserData.getInstance(listeners.activity).isGuestLogin()) {
			new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用", new String[]{"知道了","现在登录"}, true, listeners.activity.mainListeners.loginListener, listeners.activity);
		}
		else {
			// Type 1 opens WebActivity, using the module's mname as the title and its url as the
			// address.
			if (item.type == 1) {
				Intent intent = new Intent( listeners.activity, WebActivity.class);
				intent.putExtra("web_name", item.mname);
				intent.putExtra("web_url", item.url);
				listeners.activity.startActivity(intent);
			}
			//否则按照名字
			else {
				Intent intent = null;
				// Other types are matched by exact name. A name not listed leaves intent null, and
				// the tap does nothing beyond clearing the marker.
				switch(item.mname) {
				case "天气":
					intent = new Intent(listeners.activity, WeatherActivity.class);
					break;
				case "水巴":
					intent = new Intent(listeners.activity, WaterActivity.class);
					break;
				case "路况":
					intent = new Intent(listeners.activity, TrafficMapActivity.class);
					break;
				case "实时公交":
					intent = new Intent(listeners.activity, BusTabActivity.class);
					break;
				case "个人中心":
					intent = new Intent(listeners.activity,ControlActivity.class);
					break;
				}
				if(intent!=null) listeners.activity.startActivity(intent);
			}
		}
	}
}
