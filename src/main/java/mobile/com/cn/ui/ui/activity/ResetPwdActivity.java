/*
 * Lets the user set a new password for a phone number after code verification in the
 * forgotten-password flow. It mirrors the registration password screen and reads the "code" and
 * "phone" extras in onCreate. The cancel and submit buttons use reset-specific BaseTask helpers,
 * and resetHandler parses a ResponseReSetPwd reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseReSetPwd;

public class ResetPwdActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_resetpwd);
		findViews();
		bindListeners();
		// Needs a launching intent with extras, since getExtras() is null otherwise and this call
		// would throw.
		resetCode = getIntent().getExtras().getString("code");
		resetPhone = getIntent().getExtras().getString("phone");
		phoneTextView.setText(resetPhone);
	}

	private Button cancelButton, uploadButton;
	EditText confirmEditText, pwdEditText;
	private String resetCode;
	String resetPhone;
	TextView phoneTextView;
	private ImageView logoImageView;
	
	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {

		cancelButton.setOnClickListener(cancelClickListener);
		uploadButton.setOnClickListener(submitClickListener);

	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {

		// Looks up views by the same register_ ids that the registration screen uses.
		cancelButton = (Button) findView(R.id.register_btn_cancel);
		uploadButton = (Button) findView(R.id.register_btn_upload);
		confirmEditText = (EditText) findView(R.id.register_et_confirm);
		phoneTextView = (TextView) findView(R.id.register_et_phoneNum);
		pwdEditText = (EditText) findView(R.id.register_et_pwd);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);

	}
	
	private BaseTask cancelClickListener = new ResetPwdBackListener(this);
	
	private BaseTask submitClickListener = new ResetPwdSubmitListener(this);
	
	/**
	 * Typed to ResponseReSetPwd and built with a ResetPwdTypeToken helper bound to this activity.
	 */
	GsonHttpResponseHandler<ResponseReSetPwd> resetHandler = new ResetPwdResponseHandler(this,new ResetPwdTypeToken(this));
	
}
