/*
 * Reacts to result message codes: 30 and 40 follow a code request, 31 and 41 follow a code check,
 * and any other code is ignored.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobile.com.cn.ui.R;

class GetCodeHandler2 extends Handler {

	final BindGetcodeActivity activity;

	GetCodeHandler2(BindGetcodeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int key = msg.what;
		switch (key) {
		case 30:
			// 获取验证码成功
			activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code_press);
			// The first countdown tick runs one second later on handler8, and CountdownTask then
			// keeps rescheduling itself.
			activity.handler8.postDelayed(activity.countdownRunnable, 1000);
			break;
		case 40:
			// 获取验证码失败
			Toast.makeText(activity, "获取验证码失败，请检查网络或手机号码", Toast.LENGTH_SHORT).show();
			break;
		case 31:
			// 验证成功，跳到绑定成功页面
			activity.secondsLeft = 0;
			Intent msgIntent = new Intent(activity, BindPhoneSucActivity.class);
			msgIntent.putExtra("phone", activity.phoneNumber);
			activity.startActivity(msgIntent);
			activity.finish();
			break;
		case 41:
			// 验证失败
			Toast.makeText(activity, "验证失败，请检查网络或验证码", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
