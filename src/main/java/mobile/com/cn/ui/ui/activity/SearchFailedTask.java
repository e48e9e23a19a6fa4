/*
 * Activity task that BusSearchResponseHandler posts when the search reply reports failure. It
 * shows the same no-content toast text as NoContentInfoTask.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class SearchFailedTask extends ActivityTask {			
	final BusSearchResponseHandler handler;
						
	SearchFailedTask(BusSearchResponseHandler handler) {			
		super();
		this.handler = handler;
	}
				
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.searchActivity, "暂无该内容信息",
				Toast.LENGTH_SHORT).show();
	}			
}
