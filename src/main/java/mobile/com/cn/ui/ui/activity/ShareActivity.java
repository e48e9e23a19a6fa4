/*
 * Shows the screenshot held in ScreenShot's static screenBitmap, which must be set before this
 * screen opens; here it is only displayed. doShare is package-private so ShareHandlers can reach
 * it. It writes the screenshot out for a uri and sends it as a PNG stream, with the edited text,
 * through the system chooser.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.util2.ScreenShot;

/**
 * Shows the screenshot taken before it was opened, with the "content" extra as editable text, and
 * hands both to the system share.
 */
public class ShareActivity extends AppActivity {

	private RelativeLayout backLayout;
	private ImageView shareImage;
	private EditText contentEdit;
	private Button shareButton;
	ShareHandlers handlers;

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		shareImage = (ImageView) findView(R.id.share_img);
		contentEdit = (EditText) findView(R.id.share_et_content);
		shareButton = (Button) findView(R.id.share_button);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText("分享");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share);
		initViews();
		handlers = new ShareHandlers(this);
		backLayout.setOnClickListener(handlers.closeListener);
		shareButton.setOnClickListener(handlers.shareListener);
		shareImage.setImageBitmap(ScreenShot.screenBitmap);
		// A missing extra gives null, which leaves the box empty.
		contentEdit.setText(getIntent().getStringExtra("content"));
	}

	/**
	 * 保存截图并调用系统分享
	 */
	void doShare() {
		Uri uri = ScreenShot.saveAndGetUri();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// The text is read when sharing starts, so the user's edits are included.
		intent.putExtra(Intent.EXTRA_TEXT, contentEdit.getText().toString());
		startActivity(Intent.createChooser(intent, "分享到"));
		// The screen closes as soon as the chooser starts; it does not wait for the share.
		finish();
	}
}
