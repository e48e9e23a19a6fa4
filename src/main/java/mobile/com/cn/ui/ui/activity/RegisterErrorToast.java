/*
 * RegisterResponseHandler.onError posts this task. When performed, it shows a short network-error
 * toast using the handler's RegisterActivity context, not the activity argument.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class RegisterErrorToast extends ActivityTask {
	
	final RegisterResponseHandler parent;

	
	RegisterErrorToast(RegisterResponseHandler parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(parent.activity.getBaseContext(), "网络连接异常，请检查网络连接", Toast.LENGTH_SHORT).show();
	}
}
