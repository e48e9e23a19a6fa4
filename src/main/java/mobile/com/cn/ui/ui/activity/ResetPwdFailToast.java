/*
 * ResetPwdResponseHandler.onFail posts this task. It shows the retmsg of the failed server
 * response as a short toast, using the context of the handler's ResetPwdActivity.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.http.response.ResponseBase;

class ResetPwdFailToast extends ActivityTask {
	
	final ResetPwdResponseHandler parent;

	private final ResponseBase base;

	ResetPwdFailToast(ResetPwdResponseHandler parent, ResponseBase base) {
		super();
		this.parent = parent;
		this.base = base;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(parent.activity.getBaseContext(), base.retmsg, Toast.LENGTH_SHORT).show();
	}
	
}
