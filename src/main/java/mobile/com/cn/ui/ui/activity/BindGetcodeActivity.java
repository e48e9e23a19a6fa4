/*
 * Screen where a third-party-login user enters a phone number, with separate buttons to get and to
 * check a code. onCreate inflates the layout, fills the title and avatar from the shared
 * ThirdLoginUser, and attaches listeners from BindGetcodeListeners for back, get-code and next.
 * The package-visible fields hold the state that those helper classes read and change: the inputs,
 * phoneNumber, codeText, secondsLeft, the countdown views, the handler and runnable, and the two
 * response handlers.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseCheckCode;
import mobile.com.cn.ui.http.response.ResponseCode;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

public class BindGetcodeActivity extends  AppActivity {

	/** 绑定登录 **/
	private RelativeLayout backLayout;
	private TextView leftTitle;
    private ImageView shareImage;
    private TextView countText;
	/** 获取验证码 **/
	EditText phoneEdit;
	EditText codeEdit;
	private Button nextButton;
	Button getCodeButton;
	private BindGetcodeListeners buttonHelper;	
	LinearLayout countdownLayout;
	/** 初始化数据 **/
	private ThirdLoginUser thirdLoginUser = ThirdLoginUser.getInstance();
	
	/** 获取验证码的手机号 **/
	String phoneNumber;
	String codeText;
	
	/**
	 * Starts at 60; CountdownTask and GetCodeHandler2 both receive this activity, so they can read
	 * and change it.
	 */
	int secondsLeft=60;
	
	final Handler handler8 = new GetCodeHandler2(this);
	Runnable countdownRunnable=new CountdownTask(this);
	
	/**
	 * Both response handlers are built during field initialisation, before onCreate, so they
	 * already exist when any listener starts a request.
	 */
	GsonHttpResponseHandler<ResponseCode> getCodeHandler = new GetCodeResponseHandler2(this, new ResponseCodeType2(this));	
	GsonHttpResponseHandler<ResponseCheckCode> checkCodeHandler = new CheckCodeResponseHandler2(this, new CheckCodeType2(
			this));
	private void initListeners() {
		buttonHelper = new BindGetcodeListeners(this);
		backLayout.setOnClickListener(buttonHelper.emptyListener);
		nextButton.setOnClickListener(buttonHelper.checkCodeListener);
		getCodeButton.setOnClickListener(buttonHelper.getCodeListener);
	}

	private void initViews() {
        shareImage = (ImageView) findViewById(R.id.share_img);
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);	
		
		// ====================绑定登录=========================================
		getCodeButton = (Button) findView(R.id.getcode_btn_getcode);
		nextButton = (Button) findView(R.id.getcode_btn_next);
		countText = (TextView) findView(R.id.getcode_tv_count);
		phoneEdit = (EditText) findView(R.id.getcode_et_phoneNum);
		codeEdit = (EditText) findView(R.id.getcode_et_code);
		countText = (TextView) findView(R.id.getcode_tv_count);	
	    countdownLayout = (LinearLayout) findView(R.id.getcode_liner_countdown);
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setText("绑定手机");
		leftTitle.setVisibility(View.VISIBLE);
		// The avatar is applied only when present and not recycled, because drawing a recycled
		// bitmap throws.
		if (thirdLoginUser.avatar != null && !thirdLoginUser.avatar.isRecycled()) {
			shareImage.setImageBitmap(thirdLoginUser.avatar);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_bind_getcode);
		initViews();
		// Listeners are attached after initViews because they are set on the views that it looks
		// up.
		initListeners();
	}
}
