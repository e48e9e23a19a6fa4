/*
 * Shows the phone and password login form plus three third-party login buttons, and each button's
 * click is handled by a BaseTask built around this activity. onCreate fills the phone field from
 * the "phone_number" extra and keeps the launching intent's action, which later decides how the
 * back key behaves. Results returned from other activities are forwarded to whichever third-party
 * login helper is set. When the activity is started with the action "EXIT", the back key needs two
 * presses within two seconds, and the second press closes every tracked activity and kills the
 * process.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;
import mobile.com.cn.ui.thirdLogin.qq.QqLoginHelper;
import mobile.com.cn.ui.thirdLogin.weibo.ThirdLoginProvider;
import com.alnevex.nutil.stack.AppExitManager;

public class LoginActivity extends BaseLoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);
		findViews();
		bindListeners();
		String phoneNumber = getIntent().getStringExtra("phone_number");
		// Stores the intent action, not a phone number; it may be null, which
		// _fromManagement_ExitClick checks before comparing.
		phoneNumberArg = getIntent().getAction();
		phoneEditText.setText(phoneNumber);
	}
	
	

	private Button loginButton;
	EditText phoneEditText, passwordEditText;
	private TextView forgetPwdTextView, registerTextView;
	private ImageView weixinImageView, qqImageView, weiboImageView ;
	String loginPhone, loginPassword;
	private ImageView logoImageView;
	QqLoginHelper qqLoginHelper;
	/**
	 * Both fields are package-private and null until assigned outside this class; onActivityResult
	 * forwards to the first of the two that is non-null.
	 */
	ThirdLoginProvider thirdLoginProvider;
	
	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {
		
		loginButton.setOnClickListener(loginClickListener);
		forgetPwdTextView.setOnClickListener(forgetPwdClickListener);
		registerTextView.setOnClickListener(registerClickListener);
		weixinImageView.setOnClickListener(weixinClickListener);
		qqImageView.setOnClickListener(qqClickListener);
		weiboImageView.setOnClickListener(weiboClickListener);
		
	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {
		
		loginButton = (Button) findView(R.id.login_btn_login);
		phoneEditText = (EditText) findView(R.id.login_et_phoneNum);
		passwordEditText = (EditText) findView(R.id.login_et_Pwd);
		forgetPwdTextView = (TextView) findView(R.id.login_tv_forgetPwd);
		registerTextView = (TextView) findView(R.id.login_tv_register);
		weixinImageView = (ImageView) findView(R.id.login_iv_weixin);
		qqImageView = (ImageView) findView(R.id.login_iv_qq);
		weiboImageView = (ImageView) findView(R.id.login_iv_weibo);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		logoImageView.setVisibility(View.VISIBLE);
		
	}
	
	
	
	

	
	
	/**
	* 此方法自动通过登录后的回调调用，以完成第三方登录。
	*/
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Only one helper receives the result: a non-null qqLoginHelper wins, and
		// thirdLoginProvider is tried only when qqLoginHelper is null.
		if (qqLoginHelper != null) {
			qqLoginHelper.onActivityResult(arg0, arg1, arg2);
			} else if (thirdLoginProvider != null) {
				thirdLoginProvider.onActivityResult(arg0, arg1, arg2);
		}
		// The superclass is always called after forwarding, whether or not a helper handled the
		// result.
		super.onActivityResult(arg0, arg1, arg2);
	}

	/**
	 * 注册登录点击事件。
	 */
	private BaseTask loginClickListener = new LoginClick(this);
	
	
	/**
	 * 打开注册页面事件。
	 */
	private BaseTask registerClickListener = new OpenRegisterClick(this);

	
	
	/**
	 * 注册忘记密码事件。
	 */
	private BaseTask forgetPwdClickListener = new OpenForgetPwdClick(this);

	
	/**
	 * 注册微信登陆事件。
	 */
	private BaseTask weixinClickListener = new WeChatLoginClick(this);
	
	
	/**
	 * 注册微博登陆事件。
	 */
	private BaseTask weiboClickListener = new WeiboLoginClick(this);
	
	/**
	 * 注册Qq登陆事件
	 */
	private BaseTask qqClickListener = new QqLoginClick(this);

	
	GsonHttpResponseHandler<ResponseLogin> loginResponseHandler = new LoginResponseHandler(this,new LoginTypeToken(this));
	
	/**
	 * 来自于哪一个Activity的标记。
	 */
	private String phoneNumberArg="";
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean isNotExit = _fromManagement_ExitClick();
			
			// True means the double-press exit logic consumed the key; false passes it to the
			// superclass for the usual back handling.
			if (!isNotExit)
				return super.onKeyDown(keyCode, event);
			else
				return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	
	
	
	// 以 "EXIT" 打开时，两秒内连按两次返回键退出应用
	private boolean _fromManagement_ExitClick() {
		// Example: with lastBackPressTime at 0, a first press at 10000 ms gives a gap of 10000 >
		// 2000, so the time is recorded and the press is swallowed. A second press at 11500 ms
		// gives a gap of 1500, which takes the exit branch; a gap of exactly 2000 also exits.
		if (phoneNumberArg!=null && phoneNumberArg.equals("EXIT")) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				
			} else {
				AppExitManager.getInstance().finishAllExcept((List) null);
				// 退出应用
				Process.killProcess(Process.myPid());
			}
			// Both branches consume the key, so in EXIT mode a back press never leaves just this
			// screen.
			return true;
		}
		return false;
	}
	
	
	/**
	 * Time of the previous back press in EXIT mode; starting at 0 makes the first press always
	 * open a new two-second window.
	 */
	private long lastBackPressTime = 0;
	private static int counter = 0;

	
}
