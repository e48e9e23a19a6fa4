/*
 * Receives the message codes sent by the send-code and check-code response handlers and updates
 * RegisterGetCodeActivity. 30 starts the countdown, 40 and 41 show failure toasts, and 31 moves on
 * to RegisterActivity. Any other code is ignored.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobile.com.cn.ui.R;

/**
 * 处理短信验证码一步返回处理结果
 *
 */
class RegisterGetCodeHandler extends Handler {

	final RegisterGetCodeActivity activity;
	
	RegisterGetCodeHandler(RegisterGetCodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 30:
                activity.getCodeButton.setEnabled(false);
                activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code_press);
                // The first countdown tick runs after one second. GetCodeCountdown then keeps
                // reposting itself.
                activity.countdownHandler.postDelayed(activity.countdownRunnable,1000);
                break;
                
            case 40:
                Toast.makeText(activity,
                		"获取验证码失败，请检查网络或手机号码", Toast.LENGTH_SHORT).show();
                break;
                
            case 31:
                // Zeroing the counter makes a pending GetCodeCountdown run take its reset branch
                // and stop reposting.
                activity.countdownSeconds = 0;
                Intent intent = new Intent(activity, RegisterActivity.class);
                // verifyCode holds the phone field's text, as set by CheckCodeListener.
                intent.putExtra("phone", activity.verifyCode);
                activity.startActivity(intent);
                activity.finish();
                break;
                
            case 41:
                Toast.makeText(activity,
                        "验证失败，请检查网络或验证码", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
