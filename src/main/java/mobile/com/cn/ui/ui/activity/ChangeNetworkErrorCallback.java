/*
 * Posted by the response handler when the request throws, it shows a short toast that asks the
 * user to check the network.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ChangeNetworkErrorCallback extends ActivityTask {
	
	final ChangeUserMsgResponseHandler handler;
	
	ChangeNetworkErrorCallback(ChangeUserMsgResponseHandler handler) {
		this.handler=handler;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.activity, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
	}
}
