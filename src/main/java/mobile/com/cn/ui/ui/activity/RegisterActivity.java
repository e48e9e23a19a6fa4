/*
 * Final registration step, where the user sets a password for a phone number verified earlier.
 * onCreate reads the "code" and "phone" extras from the launching intent and shows the phone
 * number. The cancel and submit buttons are handled by BaseTask helpers built around this
 * activity, and registerHandler parses a ResponseRegister reply.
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
import mobile.com.cn.ui.http.response.ResponseRegister;

public class RegisterActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register);
		findViews();
		bindListeners();
		// getExtras() returns null when the intent carries no extras, so this activity must be
		// started with a bundle; a missing key only yields a null string.
		registerCode = getIntent().getExtras().getString("code");
		registerPhone = getIntent().getExtras().getString("phone");
		// The phone is shown in a TextView, not an editable field, so it cannot be changed on this
		// screen.
		phoneTextView.setText(registerPhone);
	}

	private Button cancelButton, uploadButton;
	/**
	 * Package-private, unlike the buttons, so other classes in this package can read the entered
	 * passwords.
	 */
	EditText confirmEditText, pwdEditText;
	private String registerCode;
	String registerPhone;
	TextView phoneTextView;
	private ImageView logoImageView;
	
	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {

		cancelButton.setOnClickListener(cancelClickListener);
		uploadButton.setOnClickListener(uploadClickListener);

	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {

		cancelButton = (Button) findView(R.id.register_btn_cancel);
		uploadButton = (Button) findView(R.id.register_btn_upload);
		confirmEditText = (EditText) findView(R.id.register_et_confirm);
		phoneTextView = (TextView) findView(R.id.register_et_phoneNum);
		pwdEditText = (EditText) findView(R.id.register_et_pwd);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);

	}

	
	/**
	 * 注册返回事件。
	 */
	private BaseTask cancelClickListener = new RegisterBackListener(this);
	
	/**
	 * 注册完成点击事件。
	 */
	private BaseTask uploadClickListener = new RegisterSubmitListener(this);

	
	
	
	GsonHttpResponseHandler<ResponseRegister> registerHandler = new RegisterResponseHandler(this,new RegisterTypeToken(this));
}
