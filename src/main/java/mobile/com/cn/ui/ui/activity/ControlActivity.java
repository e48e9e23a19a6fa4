/*
 * Personal centre screen that shows the user's name and picture and lists entry rows. onCreate
 * inflates the layout, looks up the rows and header, and attaches click handlers from
 * ControlActivityListeners. onStart rereads the name and picture path from UserData and chooses
 * between the loading image view and the default icon. checkVersion sends the app's version code
 * as a checkNew request, with VersionCheckHandler receiving the reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.controller.VersionUpdateController;
import mobile.com.cn.ui.http.query.SendVersionCheck;
import mobile.com.cn.ui.http.response.ResponseVersionCheck;

public class ControlActivity extends AppActivity {

	private RelativeLayout aboutLayout, collectionLayout, helpLayout = null,
			noticeLayout, settingLayout, suggestLayout, updateLayout = null;
	private TextView idText;
	private TextView leftTitle;	
	private RelativeLayout backLayout;
	private LinearLayout titleLayout;
	private ControlActivityListeners clickHelper;
	private String picPath;
	
	// ======================头像======================
	private ImageLoadingView userIcon;
	private ImageView defaultIcon;

	

	/**
	 * Handler built with this activity during field initialisation and kept package-visible for
	 * other classes in this package.
	 */
	Handler updateHandler = new UpdateCheckHandler(this);
	
	private GsonHttpResponseHandler<ResponseVersionCheck> versionCheckHandler =new VersionCheckHandler(this,ResponseVersionCheck.class);
	private void initListeners() {
		clickHelper = new ControlActivityListeners(this);
		aboutLayout.setOnClickListener(clickHelper.aboutClick);
		collectionLayout.setOnClickListener(clickHelper.noOpClick);
		helpLayout.setOnClickListener(clickHelper.helpClick);
		noticeLayout.setOnClickListener(clickHelper.noOpClick2);
		settingLayout.setOnClickListener(clickHelper.settingClick);
		suggestLayout.setOnClickListener(clickHelper.feedbackClick);
		updateLayout.setOnClickListener(clickHelper.controlActionClick);
		backLayout.setOnClickListener(clickHelper.finishClick);
		titleLayout.setOnClickListener(clickHelper.userClick);
	}

	private void initViews() {

		idText = (TextView) findView(R.id.control_tv_ID);
		aboutLayout = (RelativeLayout) findView(R.id.control_rela_about);
		collectionLayout = (RelativeLayout) findView(R.id.control_rela_collection);
		helpLayout = (RelativeLayout) findView(R.id.control_rela_help);
		noticeLayout = (RelativeLayout) findView(R.id.control_rela_notic);
		settingLayout = (RelativeLayout) findView(R.id.control_rela_setting);
		suggestLayout = (RelativeLayout) findView(R.id.control_rela_suggest);
		updateLayout = (RelativeLayout) findView(R.id.control_rela_update);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		backLayout=(RelativeLayout) findView(R.id.custom_rela_left);
		titleLayout = (LinearLayout) findView(R.id.setting_liner_title);
		userIcon = (ImageLoadingView) findView(R.id.control_iv_userico);
		defaultIcon = (ImageView) findView(R.id.control_iv_default_userico);
		backLayout.setVisibility(View.VISIBLE);
		// ===================我的=====================================
	
		leftTitle.setText("个人中心");
		leftTitle.setVisibility(View.VISIBLE);
	}
	final void checkVersion() {
		SendVersionCheck req = new SendVersionCheck();
		req.versioncode = DeviceUtil.getAppVersionCode(this);
		// versionname is sent as an empty string; only versioncode comes from the device.
		req.versionname = "";
		VersionUpdateController.getInstance().doHttpTask("checkNew",
				req, this, versionCheckHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_control);
		initViews();
		initListeners();
	}

	protected void onStart() {		
		// Runs on every start, so changes to the stored name or picture appear when the user comes
		// back to this screen.
		idText.setText(UserData.getInstance(this).getUname());
		picPath = UserData.getInstance(this).getPic();
		if (picPath != null) {
			String regexURL = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
			// A URL-like value hides the default icon and gives the path to the loading image
			// view.
			if (picPath.matches(regexURL)) {
				defaultIcon.setVisibility(View.GONE);
				userIcon.setVisibility(View.VISIBLE);
				userIcon.setUrlPath(picPath);
			} else if (!"".equals(picPath)) {
				defaultIcon.setVisibility(View.VISIBLE);
				userIcon.setVisibility(View.GONE);
				Bitmap bitmap = BitmapFactory.decodeFile(picPath);
				defaultIcon.setImageBitmap(bitmap);
			} else {
				defaultIcon.setVisibility(View.VISIBLE);
				userIcon.setVisibility(View.GONE);
			}
		}else{
			// With no stored picture at all, only the default icon is shown.
			defaultIcon.setVisibility(View.VISIBLE);
			userIcon.setVisibility(View.GONE);
		}
		super.onStart();
	}
}
