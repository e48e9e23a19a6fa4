/*
 * Activity task that BusSearchResponseHandler posts when a search reply has no retData. It shows a
 * short no-such-content toast on the search screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class NoContentInfoTask extends ActivityTask {
	final BusSearchResponseHandler handler;
	
	NoContentInfoTask(BusSearchResponseHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.searchActivity, "暂无该内容信息",
				Toast.LENGTH_SHORT).show();
	}			
}
