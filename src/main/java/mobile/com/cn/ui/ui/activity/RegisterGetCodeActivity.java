/*
 * First registration step: the user enters a phone number, requests a verification code and
 * submits it to move on. Its structure matches the forgotten-password code screen. Here, though,
 * the countdown handler is a RegisterGetCodeHandler subclass, and the click and response helpers
 * are registration-specific classes. Each helper is built with this activity and reaches the
 * shared state through package-private fields: the phone number, the code, countdownSeconds and
 * the views.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseCheckCode;
import mobile.com.cn.ui.http.response.ResponseCode;

public class RegisterGetCodeActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_getcode);
		findViews();
		// bindListeners must run after findViews because it calls setOnClickListener on the
		// buttons findViews assigns.
		bindListeners();
	}

	private Button cancelButton, nextButton;
	EditText phoneEditText, codeEditText;
	Button getCodeButton;
	private TextView countdownTextView;
	private LinearLayout countdownLayout;
	private ImageView logoImageView;
	String phoneNumber, verifyCode;
	/**
	 * Starting value of the get-code countdown, in seconds.
	 */
	int countdownSeconds = 60;
	/**
	 * Both the handler and the runnable are created during construction, before onCreate, while
	 * the view fields are still null.
	 */
	final Handler countdownHandler = new RegisterGetCodeHandler(this);
	Runnable countdownRunnable = new GetCodeCountdown(this);

	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {
		getCodeButton.setOnClickListener(getCodeClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		nextButton.setOnClickListener(nextClickListener);
	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {
		phoneEditText = (EditText) findView(R.id.getcode_et_phoneNum);
		codeEditText = (EditText) findView(R.id.getcode_et_code);
		nextButton = (Button) findView(R.id.getcode_btn_next);
		getCodeButton = (Button) findView(R.id.getcode_btn_getcode);
		cancelButton = (Button) findView(R.id.getcode_btn_cancel);
		countdownTextView = (TextView) findView(R.id.getcode_tv_count);
		countdownLayout = (LinearLayout) findView(R.id.getcode_liner_countdown);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);
	}

	/**
	 * 注册下一步点击事件。
	 */
	private BaseTask nextClickListener = new CheckCodeListener(this);

	/**
	 * 注册返回事件。
	 */
	private BaseTask cancelClickListener = new GetCodeBackListener(this);
	
	private BaseTask getCodeClickListener = new GetCodeSendListener(this);

	/**
	 * sendCodeHandler parses the reply to the code request, and checkCodeHandler parses the reply
	 * to the code check.
	 */
	GsonHttpResponseHandler<ResponseCode> sendCodeHandler = new GetCodeResponseHandler(this,new GetCodeTypeToken(this));
	GsonHttpResponseHandler<ResponseCheckCode> checkCodeHandler = new CheckCodeResponseHandler(this,new CheckCodeTypeToken(this));

}
