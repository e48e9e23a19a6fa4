/*
 * onCreate finds the rows and binds each one to a listener from UserClickListeners. It then shows
 * a loading view and asks the server for the user by id and phone; fetchHandler receives the
 * reply. Edits are sent with updateHandler and screen updates go through uiHandler. The helper
 * classes reach the state they share, such as changeType and the pending values, through
 * package-private fields. Each avatar opener starts the system activity and registers a
 * PhotoResultCallback with the same request code, which saves the picture through saveAvatar
 * before passing it on.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.dialog.Analytics;

import java.io.File;
import java.io.FileOutputStream;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendUserMsg;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseUser;
import mobile.com.cn.ui.ui.model.UserModel;

/**
 * Profile screen: loads the user from the server and lets each row be changed.
 */
public class UserActivity extends AppActivity {

	// ======================用户信息======================
	UserModel userModel;
	TextView ageText, cityText, emailText, telText, rnameText, sexText, unameText;
	View avatarRow, cityRow, unameRow, emailRow, rnameRow, sexRow, ageRow;
	private View telRow;
	private RelativeLayout backLayout;
	// ======================头像======================
	ImageLoadingView avatarView;
	ImageView defaultAvatar;
	String picPath;
	String[] avatarOptions = new String[] { "拍照", "从相册选择" };
	// 修改类型 34:年龄 35:性别 36:城市 37:头像
	int changeType;
	String pendingAge, pendingSex, pendingCity;
	private UserClickListeners clickHelper;

	Handler uiHandler = new UserInfoHandler(this);
	/**
	 * Both handlers are created with their fields, so they exist before onCreate sends the first
	 * request.
	 */
	GsonHttpResponseHandler<ResponseBase> updateHandler = new UserUpdateHandler(this, ResponseBase.class);
	private GsonHttpResponseHandler<ResponseUser> fetchHandler = new UserFetchHandler(this, ResponseUser.class);

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		avatarRow = findView(R.id.user_rela_pic);
		avatarView = (ImageLoadingView) findView(R.id.user_iv_userico);
		defaultAvatar = (ImageView) findView(R.id.user_iv_default_userico);
		unameRow = findView(R.id.user_rela_uname);
		unameText = (TextView) findView(R.id.user_tv_uname);
		telRow = findView(R.id.user_rela_tel);
		telText = (TextView) findView(R.id.user_tv_tel);
		emailRow = findView(R.id.user_rela_email);
		emailText = (TextView) findView(R.id.user_tv_email);
		rnameRow = findView(R.id.user_rela_rname);
		rnameText = (TextView) findView(R.id.user_tv_rname);
		sexRow = findView(R.id.user_rela_sex);
		sexText = (TextView) findView(R.id.user_tv_sex);
		ageRow = findView(R.id.user_rela_age);
		ageText = (TextView) findView(R.id.user_tv_age);
		cityRow = findView(R.id.user_rela_city);
		cityText = (TextView) findView(R.id.user_tv_city);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText("个人资料");
	}

	private void initListeners() {
		clickHelper = new UserClickListeners(this);
		avatarRow.setOnClickListener(clickHelper.avatarSource);
		// The photo and the default picture share avatarSourceAlt, while the whole row uses
		// avatarSource.
		avatarView.setOnClickListener(clickHelper.avatarSourceAlt);
		defaultAvatar.setOnClickListener(clickHelper.avatarSourceAlt);
		backLayout.setOnClickListener(clickHelper.exit);
		unameRow.setOnClickListener(clickHelper.unameEdit);
		telRow.setOnClickListener(clickHelper.noop);
		emailRow.setOnClickListener(clickHelper.emailEdit);
		rnameRow.setOnClickListener(clickHelper.rnameEdit);
		sexRow.setOnClickListener(clickHelper.sexPick);
		ageRow.setOnClickListener(clickHelper.agePick);
		cityRow.setOnClickListener(clickHelper.cityPick);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user);
		initViews();
		initListeners();
		// Shown before the request; nothing in this class hides it, so that is left to the reply
		// path.
		Analytics.getInstance().showLoading("", this, null);
		SendUserMsg query = new SendUserMsg();
		query.id = UserData.getInstance(this).getId();
		// Both id and phone come from the stored UserData.
		query.tel = UserData.getInstance(this).getTel();
		UserController.getInstance().doHttpTask("getUserByID", query, this, fetchHandler);
	}

	/**
	 * 拍照
	 */
	void openCamera() {
		// ACTION_IMAGE_CAPTURE with no output uri returns only a small thumbnail in the "data"
		// extra, the second branch of PhotoResultCallback.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 55);
		// Registering after the launch still works, because the result is delivered only after
		// this method has returned.
		addResultListener(new PhotoResultCallback(this, 55, new CapturePhotoCallback(this)));
	}

	/**
	 * 从相册选择
	 */
	void openGallery() {
		// ACTION_PICK on external images returns a content uri in getData, which
		// PhotoResultCallback decodes through openInputStream.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 66);
		// Request code 66 tells this listener apart from the camera's 55.
		addResultListener(new PhotoResultCallback(this, 66, new PickPhotoCallback(this)));
	}

	/**
	 * Writes the chosen picture to the app's files and returns its path, or null if it fails.
	 */
	String saveAvatar(Bitmap bitmap) {
		// The name is fixed, so each new picture overwrites the previous file.
		File file = new File(getFilesDir(), "avatar.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// JPEG at quality 90, out of a range of 0 to 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while opening or writing returns null, which PhotoResultCallback turns
			// into a toast.
			return null;
		}
	}
}
