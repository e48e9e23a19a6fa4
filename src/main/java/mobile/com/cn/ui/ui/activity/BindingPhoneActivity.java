/*
 * Screen that greets a third-party-login user by nickname and avatar and offers two buttons whose
 * click handlers come from BindingPhoneListeners. onCreate inflates the layout, looks up the
 * views, and attaches the handlers. It then fills the title, greeting and avatar from the shared
 * ThirdLoginUser.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

public class BindingPhoneActivity extends BaseLoginActivity{

	/** 绑定手机 **/
	private ImageView shareImage;
	private Button toMainButton, shareButton;
	private TextView leftTitle, nameText;
	
	private ThirdLoginUser loginManager = ThirdLoginUser
			.getInstance();
	/**
	 * Built during field initialisation with this activity, so its constructor runs while all the
	 * view fields are still null.
	 */
	private BindingPhoneListeners helper = new BindingPhoneListeners(this);
	private long lastClickTime = 0;
	
	private void initViews()
    {
		shareImage = (ImageView) findViewById(R.id.share_img);
		shareButton = (Button) findViewById(R.id.share_button);
		toMainButton = (Button) findViewById(R.id.bindphone_btn_toMain);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		nameText = (TextView) findView(R.id.bindphone_tv_name);
		leftTitle.setVisibility(View.VISIBLE);
    }
	private void initListeners() {
		shareButton.setOnClickListener(helper.openBindGetcodeListener);
		toMainButton.setOnClickListener(helper.bindPhoneListener);
	}
	private void refreshViews()
	{
		leftTitle.setText("绑定手机");
		nameText.setText("您好！" + loginManager.nickname);// 昵称
		if (loginManager.avatar != null && !loginManager.avatar.isRecycled()) {
			shareImage.setImageBitmap(loginManager.avatar);
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_bindingphone);
		initViews();		
		initListeners();
		// refreshViews comes after initViews, since it writes into the views that method looks up.
		refreshViews();
	}
}
