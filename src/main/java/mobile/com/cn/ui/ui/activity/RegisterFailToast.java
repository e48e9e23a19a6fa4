/*
 * RegisterResponseHandler.onFail posts this task. It shows the retmsg of the failed server
 * response as a short toast, using the context of the handler's RegisterActivity.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.http.response.ResponseBase;

class RegisterFailToast extends ActivityTask {
	
	final RegisterResponseHandler parent;

	private final ResponseBase base;

	RegisterFailToast(RegisterResponseHandler parent, ResponseBase base) {
		super();
		this.parent = parent;
		this.base = base;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(parent.activity.getBaseContext(), base.retmsg, Toast.LENGTH_SHORT).show();
	}
	
}
