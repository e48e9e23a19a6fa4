/*
 * Drives the forgotten-password step where the user enters a phone number and a verification code.
 * onCreate inflates the layout, looks up the views and then attaches three click handlers, each
 * built from a helper class that receives this activity. The helpers share state through
 * package-private fields, so classes in the same package can reach it: the entered phone number
 * and code, the countdown counter, the handler and runnable, and the two HTTP response handlers.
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

public class ForgetPwdGetCodeActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forgetpwdgetcode);
		findViews();
		// Must follow findViews, since bindListeners calls setOnClickListener on the buttons that
		// findViews assigns and would throw on null otherwise.
		bindListeners();
	}
	

	private Button cancelButton,nextButton;
	EditText phoneEditText,codeEditText;
	Button getCodeButton;
	private TextView countdownTextView;
	private LinearLayout countdownLayout;
	private ImageView logoImageView;
	String phoneNumber,verifyCode;
	/**
	 * Starting value of the resend countdown, in seconds.
	 */
	int countdownSeconds=60;
	
	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {
		// Each BaseTask is passed where a View.OnClickListener is expected, so BaseTask must
		// implement that interface.
		getCodeButton.setOnClickListener(getCodeClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		nextButton.setOnClickListener(nextClickListener);
	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {
		phoneEditText=(EditText) findView(R.id.getcode_et_phoneNum);
		codeEditText=(EditText) findView(R.id.getcode_et_code);
		nextButton=(Button) findView(R.id.getcode_btn_next);
		getCodeButton=(Button) findView(R.id.getcode_btn_getcode);
		cancelButton=(Button) findView(R.id.getcode_btn_cancel);
		countdownTextView=(TextView) findView(R.id.getcode_tv_count);
		countdownLayout=(LinearLayout) findView(R.id.getcode_liner_countdown);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);
	}

	
	/**
	 * 注册下一步点击事件。
	 */
	private BaseTask nextClickListener = new SubmitCodeClick(this);
	
	
	/**
	 * 注册返回事件。
	 */
	private BaseTask cancelClickListener = new CloseActivityClick(this);
	
	private BaseTask getCodeClickListener = new RequestCodeClick(this);
	
	/**
	 * Created during field initialization on the thread that builds the activity, so runnables
	 * posted to it run on that thread's looper.
	 */
	final Handler countdownHandler = new Handler();

	Runnable countdownRunnable = new CountdownRunnable(this);
	
	/**
	 * Each response handler is typed to the reply it parses: ResponseCode for sending a code,
	 * ResponseCheckCode for checking one.
	 */
	GsonHttpResponseHandler<ResponseCode> sendCodeHandler = new GetCodeHandler(this,new ResponseCodeType(this));
	GsonHttpResponseHandler<ResponseCheckCode> checkCodeHandler = new CheckCodeHandler(this,new CheckCodeType(this));

}
