/*
 * Confirmation screen shown after a password reset. onCreate puts the "phone" extra into the title
 * and schedules ResetSuccessCountdown one second later on countdownHandler, with countdownSeconds
 * starting at 5. The button's click is handled by ResetSuccessLoginListener.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;

public class ResetPwdSuccessActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resetpwd_success);
		findViews();
		bindListeners();
		successPhone=getIntent().getExtras().getString("phone");
		titleTextView.setText("用户"+successPhone);
		// Posts only the first tick after 1000 ms; any later ticks depend on the runnable posting
		// itself again.
		countdownHandler.postDelayed(countdownRunnable, 1000);
		
		
	}

	private TextView titleTextView;
	private Button toLoginButton;
	TextView countdownTextView;
	/**
	 * Private here, unlike successPhone in RegisterSuccessActivity, so other classes cannot read
	 * it.
	 */
	private String successPhone;
	private ImageView logoImageView;
	int countdownSeconds = 5;
	/**
	 * Bound to the thread that constructs the activity, which is where the countdown runnable will
	 * run.
	 */
	final Handler countdownHandler = new Handler();
	Runnable countdownRunnable = new ResetSuccessCountdown(this);

	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {
		toLoginButton.setOnClickListener(toLoginClickListener);
	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {

		titleTextView = (TextView) findView(R.id.registered_tv_ID);
		toLoginButton = (Button) findView(R.id.registered_btn_ToLogin);
		countdownTextView = (TextView) findView(R.id.registered_tv_count);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);

	}

	/**
	 * 重置密码完成之后，登录事件。
	 */
	private BaseTask toLoginClickListener = new ResetSuccessLoginListener(this);

}
