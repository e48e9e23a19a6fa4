/*
 * Activity task that ModifyCityResponseHandler posts when the request throws. It shows a toast
 * saying the change failed and asking the user to check the network.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ModifyCityNetworkErrorTask extends ActivityTask {
	
	final ModifyCityResponseHandler handler;
	
	ModifyCityNetworkErrorTask(ModifyCityResponseHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.cityActivity, "修改失败，请检查网络",
				Toast.LENGTH_SHORT).show();
	}
	
}
