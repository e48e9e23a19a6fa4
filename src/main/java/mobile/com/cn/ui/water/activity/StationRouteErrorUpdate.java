/*
 * UI-thread Runnable for a route request error. It shows the no-route text, hides the route count,
 * and shows an "no route list yet" toast. It then sets the retry click on the text so a tap asks
 * again, and dismisses loading.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;
import android.widget.Toast;

class StationRouteErrorUpdate implements Runnable {

	final StationRouteResponseHandler owner;

	StationRouteErrorUpdate(StationRouteResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.noRouteText.setVisibility(View.VISIBLE);
		owner.activity.passTripText.setVisibility(View.GONE);
		Toast.makeText(owner.activity, "暂无线路列表", Toast.LENGTH_SHORT).show();
		owner.activity.noRouteText.setOnClickListener(owner.activity.listeners.retryClickListener);
		owner.activity.dismissLoading();
	}
}
