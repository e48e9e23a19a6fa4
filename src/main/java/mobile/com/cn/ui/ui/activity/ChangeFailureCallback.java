/*
 * Posted by the response handler when the server rejects a change, it shows a short failure toast
 * using the handler's activity as context.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ChangeFailureCallback extends ActivityTask {
	
	final ChangeUserMsgResponseHandler handler;
	
	ChangeFailureCallback(ChangeUserMsgResponseHandler handler) {
		this.handler=handler;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.activity, "修改失败", Toast.LENGTH_SHORT).show();
	}
}
