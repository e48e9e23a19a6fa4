/*
 * Shows the act_water layout with the base title bar's left area and title made visible and set to
 * a fixed title; initTitleBar must run before initTitle.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Bundle;
import android.view.View;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class WaterActivity extends AppActivity {

	private void initTitle() 
	{
		leftLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("实时水巴"); 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_water);
		initTitleBar();
		initTitle();
	}

}
