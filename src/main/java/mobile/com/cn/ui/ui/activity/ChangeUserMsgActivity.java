/*
 * Shared screen for editing one user field. onCreate reads three intent extras: uname prefills the
 * edit box, model is parsed with Gson into a UserModel, and type picks the title and hint. Confirm
 * and back clicks go to ChangeNameClickListeners, and responseHandler is a package-visible
 * ChangeUserMsgResponseHandler built with this activity.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.ui.model.UserModel;

public class ChangeUserMsgActivity extends AppActivity {

	/** 修改用户信息公共页面 **/
	// 返回的View
	private RelativeLayout backLayout;
	private TextView leftTitle;
	private TextView hintText;
	// 确认的Button
	private Button confirmButton;
	// 修改的信息
	EditText nameEdit;
	// 修改信息类型 11:昵称 22:邮箱 33:真实姓名
	int changeType;
	// 初始值
	String originalName;
	UserModel userModel;
	private ChangeNameClickListeners clickHelper;
	GsonHttpResponseHandler<ResponseBase> responseHandler=new ChangeUserMsgResponseHandler(this, ResponseBase.class);
	private void initListeners() {
		clickHelper = new ChangeNameClickListeners(this);
		confirmButton.setOnClickListener(clickHelper.confirmListener);
		backLayout.setOnClickListener(clickHelper.backListener);
	}

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);		
		confirmButton = (Button) findView(R.id.changename_btn_comfire);
		nameEdit = (EditText) findView(R.id.changename_et_name);
		hintText = (TextView) findView(R.id.changename_tv_hint);
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_changename);
		initViews();
		initListeners();
		String uname = getIntent().getStringExtra("uname");
		String modelJson=getIntent().getStringExtra("model");
		// Gson returns null for a null JSON string, so a missing model extra leaves userModel
		// null.
		userModel = HttpConfig.gson.fromJson(modelJson, UserModel.class);
		// A missing type extra gives -1, which matches no case, so the title and hint keep their
		// layout text.
		changeType = getIntent().getIntExtra("type",
				-1);
		switch (changeType) {
		case 11:
			leftTitle.setText("昵称修改");
			hintText.setText("更改您的昵称以方便记忆。");
			break;
		case 22:
			leftTitle.setText("邮箱修改");
			hintText.setText("更改您的邮箱地址以便为您提供更方便的服务。");
			break;
		case 33:
			leftTitle.setText("真实姓名修改");
			hintText.setText("更改您的真实姓名以方便记忆。");
			break;
		}
		// The edit box is filled last, after the type is handled; a null uname leaves it empty.
		nameEdit.setText(uname);
	}

}
