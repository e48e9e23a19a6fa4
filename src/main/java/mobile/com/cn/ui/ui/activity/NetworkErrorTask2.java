/*
 * Activity task that BusSearchResponseHandler posts when the search request throws. It shows a
 * toast on the search screen asking the user to check the network connection.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class NetworkErrorTask2 extends ActivityTask {			
	final BusSearchResponseHandler handler;
						
	NetworkErrorTask2(BusSearchResponseHandler handler) {			
		super();
		this.handler = handler;
	}
				
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.searchActivity,
				"请检查网络连接是否正常", Toast.LENGTH_SHORT)
				.show();
	}			
}
