/*
 * Finds the views of the settings screen, then builds one SettingsHandlers from this activity,
 * which supplies every click listener, including a separate one for the title.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.R;

/**
 * Settings: clear the cache and log out.
 */
public class SettingActivity extends AppActivity {

	private RelativeLayout backLayout, clearCacheLayout;
	private Button logoutButton;
	SettingsHandlers handlers;

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		clearCacheLayout = (RelativeLayout) findView(R.id.setting_rela_clear);
		logoutButton = (Button) findView(R.id.setting_btn_logout);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText("设置");
	}

	private void initListeners() {
		handlers = new SettingsHandlers(this);
		backLayout.setOnClickListener(handlers.finishListener);
		titleText.setOnClickListener(handlers.emptyListener);
		clearCacheLayout.setOnClickListener(handlers.clearCacheListener);
		logoutButton.setOnClickListener(handlers.logoutListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting);
		initViews();
		// The order matters: initListeners sets listeners on the views that initViews finds, and
		// they are null before it.
		initListeners();
	}
}
