/*
 * Refresh click handler for the traffic map: each click asks the owning activity to run
 * locateAtCurrentZoom on that activity's own map.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RefreshClickListener extends BaseTask  {
		 final TrafficMapPresenter presenter;
  		RefreshClickListener(TrafficMapPresenter presenter) {
  			super();
  			this.presenter=presenter;
		}
		@Override
		public void onThrottledClick(boolean repeated, View view) {
			presenter.activity.locateAtCurrentZoom(presenter.activity.map);
		}
	}
