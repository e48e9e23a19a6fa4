/*
 * Holds the traffic map activity and builds its back and refresh handlers, which reach the
 * activity through this presenter.
 */
package mobile.com.cn.ui.traffic;

import mobile.com.cn.ui.BaseTask;

class TrafficMapPresenter {
		final TrafficMapActivity activity;
    	TrafficMapPresenter(TrafficMapActivity activity) 
    	{
    		this.activity=activity;
    		backListener=new BackClickListener(this);
    		refreshListener=new RefreshClickListener(this);
    	}
        BaseTask backListener;
    	BaseTask refreshListener;
}
