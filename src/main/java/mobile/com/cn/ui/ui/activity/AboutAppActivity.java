/*
 * About screen. After inflating its layout, it prefixes the version label from DeviceUtil with a
 * fixed heading and shows the title bar's left section with a fixed title. Clicks on that section
 * are handed to AboutBackListener.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;

public class AboutAppActivity extends AppActivity {

	private RelativeLayout aboutBackLayout;
	private TextView leftTitle;

	/**
	 * 关于
	 */
	// 版本号
	private TextView versionText;

	private void initViews() {

		aboutBackLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		
		// ///设置版本号
		versionText = (TextView) findView(R.id.about_tv_version);		
		versionText.setText("【版本】   " + DeviceUtil.getAppVersionLabel(this));
		
		aboutBackLayout.setVisibility(View.VISIBLE);
		leftTitle.setText("关于我们");
		leftTitle.setVisibility(View.VISIBLE);
		
		aboutBackLayout.setOnClickListener(new AboutBackListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_aboutapp);
		// Views are looked up only after setContentView has inflated the layout that holds them.
		initViews();

	}

}
