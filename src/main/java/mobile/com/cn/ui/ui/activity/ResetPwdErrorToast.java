/*
 * ResetPwdResponseHandler.onError posts this task. It shows a short reset-failed toast using the
 * handler's ResetPwdActivity context, not the activity argument.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ResetPwdErrorToast extends ActivityTask {
	
	final ResetPwdResponseHandler parent;

	
	ResetPwdErrorToast(ResetPwdResponseHandler parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(parent.activity.getBaseContext(), "重置失败，请检查网络", Toast.LENGTH_SHORT).show();
	}
}
