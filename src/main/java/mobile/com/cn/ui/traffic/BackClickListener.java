/*
 * Back click handler for the traffic map activity: outside traffic mode 2 it switches the activity
 * to mode 2, and when already in mode 2 it finishes the activity.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class BackClickListener extends BaseTask {
		 final TrafficMapPresenter presenter;
  		BackClickListener(TrafficMapPresenter presenter) {
  			this.presenter=presenter;
  		}
  		@Override
  		public void onThrottledClick(boolean repeated, View view) {
  					if(presenter.activity.trafficMode==2)
  					{
  						presenter.activity.finish();
  					}
  					else presenter.activity.setTrafficMode(2);					
  		}
  	}
