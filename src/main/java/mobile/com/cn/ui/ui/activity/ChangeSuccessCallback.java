/*
 * After a successful change, it toasts, returns the edited value to the previous screen under a
 * key and result code chosen by change type, and closes this screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ChangeSuccessCallback extends ActivityTask {
	
	final ChangeUserMsgResponseHandler handler;
	
	ChangeSuccessCallback(ChangeUserMsgResponseHandler handler) {
		this.handler=handler;
	}

	@Override
	public void perform(BaseActivity activity) {
		// 修改成功要将数据通过结果码提交到前面的页面
		Toast.makeText(handler.activity, "修改成功", Toast.LENGTH_SHORT).show();
		Intent intent=new Intent();
		// "uname" is set before the branch, so every result carries it, and type 11 writes it
		// again.
		intent.putExtra("uname", handler.activity.originalName);
		if(handler.activity.changeType==11){
			intent.putExtra("uname", handler.activity.originalName);
			handler.activity.setResult(11, intent);
		}else if(handler.activity.changeType==22){
			intent.putExtra("email", handler.activity.originalName);
			handler.activity.setResult(22, intent);
		}else if(handler.activity.changeType==33){
			intent.putExtra("rname", handler.activity.originalName);
			handler.activity.setResult(33, intent);
		}
		// With a change type other than 11, 22 or 33, no result code is set, yet the screen still
		// finishes.
		handler.activity.finish();
	}
}
