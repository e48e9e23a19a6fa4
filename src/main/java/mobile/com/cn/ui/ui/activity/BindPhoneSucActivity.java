/*
 * Screen that submits the bound phone number and runs a delayed countdown task. onCreate reads the
 * phone extra, sets up the views, wires the to-main button to RedirectClickListener, and calls
 * submitThirdTel with the phone. It then zeroes countValue and schedules RedirectCountdownTask on
 * handler9 one second later. startCountdown resets countMax to 5 and schedules the same task
 * again.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

public class BindPhoneSucActivity extends BaseLoginActivity {

	/** 注册成功 **/
	private RelativeLayout backLayout;
	private TextView leftTitle;
	private Button toMainButton;
	private String phone;
	private ImageView shareImage;
	/**
	 * Countdown length; startCountdown sets it back to 5 before re-posting the task.
	 */
	int countMax = 5;
	private final int noneValue = 0;
	private final int errorValue = -1;
	private final int okValue = 1;
	boolean finished = false;
	int countValue;
	final Handler handler9 = new Handler();
	/**
	 * Created during field initialisation with this activity, so the task it runs can reach
	 * countText, countMax, countValue and finished.
	 */
	Runnable countdownRunnable=new RedirectCountdownTask(this);
	
	/** 自动跳转倒计时 **/
	TextView countText;
	
	private BaseTask toMainListener=new RedirectClickListener(this);

	/**
	 * Runs the redirect countdown again from the start.
	 */
	void startCountdown() {
		countMax = 5;
		handler9.postDelayed(countdownRunnable, 1000);
	}
	private void initButtons() {
		toMainButton.setOnClickListener(toMainListener);
	}
	private void initViews() {
		shareImage=(ImageView)findViewById(R.id.share_img);
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		// ============注册成功=====================
		toMainButton = (Button) findView(R.id.registered_btn_ToMain);	
		// 自动跳转倒计时
		countText= (TextView) findView(R.id.registered_tv_count);		
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setText("绑定手机");
		leftTitle.setVisibility(View.VISIBLE);
		ThirdLoginUser thirdLoginUser=ThirdLoginUser.getInstance();
		// Skips a missing or recycled avatar bitmap, which could not be drawn.
		if(thirdLoginUser.avatar!=null&&!thirdLoginUser.avatar.isRecycled()){
			shareImage.setImageBitmap(thirdLoginUser.avatar);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_bind_succ);
		phone=getIntent().getStringExtra("phone");
		initViews();
		initButtons();
		submitThirdTel(phone);
		countValue = 0;
		handler9.postDelayed(countdownRunnable, 1000);
	}
}
