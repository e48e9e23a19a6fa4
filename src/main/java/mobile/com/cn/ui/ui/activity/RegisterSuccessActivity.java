/*
 * Confirmation screen shown after registration succeeds. onCreate shows the registered phone from
 * the "phone" extra. One second later it starts a SuccessCountdown runnable on countdownHandler,
 * which has countdownSeconds starting at 5. The login button's click goes to SuccessLoginListener.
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

public class RegisterSuccessActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_success);
		findViews();
		bindListeners();
		successPhone=getIntent().getExtras().getString("phone");
		// String concatenation turns a missing "phone" value into the text "null" after the
		// prefix; a missing extras bundle throws on the line above.
		titleTextView.setText("用户"+successPhone);
		// The first tick is posted 1000 ms after creation, on the handler created with the
		// activity.
		countdownHandler.postDelayed(countdownRunnable, 1000);
		
		
	}

	private TextView titleTextView;
	private Button toLoginButton;
	TextView countdownTextView;
	String successPhone;
	private ImageView logoImageView;
	/**
	 * Starting count of five, readable by the runnable through package access.
	 */
	int countdownSeconds = 5;
	final  Handler countdownHandler = new Handler();
	Runnable countdownRunnable = new SuccessCountdown(this);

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
	 * 注册完成之后，登录事件。
	 */
	private BaseTask toLoginClickListener = new SuccessLoginListener(this);

	
}
