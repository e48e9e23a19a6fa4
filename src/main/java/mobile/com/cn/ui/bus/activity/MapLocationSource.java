/*
 * AMap location source for the map-position screen. activate creates the activity's locator if
 * needed, starts it with a MapLocationCallback and shows the loading text. deactivate stops the
 * locator and clears the reference, so the next activate builds a new one.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.maps2d.LocationSource;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.LocationHelper;

class MapLocationSource implements LocationSource {

	final GetPositionMapActivity host;

	MapLocationSource(final GetPositionMapActivity host) {
		this.host = host;
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener arg0) {
		Logger.debug("activate----激活定位");
		if (host.locator==null) {
			host.locator = LocationHelper.newInstance(host);
		}
		host.locator.start(new MapLocationCallback(this));
		host.addressView.setText("正在加载中.....");

	}

	@Override
	public void deactivate() {
		host.locator.stop();
		host.locator=null;

	}

}
