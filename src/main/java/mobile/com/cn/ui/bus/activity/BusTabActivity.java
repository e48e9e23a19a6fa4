/*
 * Hosts the bus search screen as a FragmentTabHost with two tabs, quick search and map search, and
 * overlays a guide pager the first time the screen is opened. initViews builds the tabs from three
 * arrays read with the same index and selects the first tab. It inflates the guide from a ViewStub
 * only while a private preference flag is still false. The listener in showcaseListener sets that
 * flag and hides the guide, so the stub is inflated again only while the flag stays unset.
 */
package mobile.com.cn.ui.bus.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusShowCasePagerAdapter;
import mobile.com.cn.ui.bus.adapter.OnIndexSelectedListener;
import mobile.com.cn.ui.bus.fragment.BusFragment;
import mobile.com.cn.ui.bus.fragment.BusOnMapFragment;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 公交Tab界面 1：快捷查询界面 2：地图查询
 */
@SuppressLint("NewApi")
public class BusTabActivity extends AppActivity {
	// 是否第一次进入的SharedPerference标识
	private final String firstInKey = "not_first_in";
	// 引导界面
	View showcaseView;
	ViewPager showcasePager;
	// the fragments of the tabs
	private Class<?>[] tabFragments = { BusFragment.class, BusOnMapFragment.class };
	// the icons of the tabs
	private int[] tabIcons = { R.drawable.select_tab_search, R.drawable.select_tab_map };
	// the titles of the fragments
	private String[] tabTitles = { "快捷查询", "地图查询" };

	// the TabHost
	private FragmentTabHost tabHost;
	// the layoutinflater to create the views of tab items
	private LayoutInflater inflater;

	// 标题部分：
	// 返回布局
	private RelativeLayout backLayout;
	// 返回按钮上的文本
	private TextView leftText;
	// TabHost的内容布局
	private FrameLayout contentLayout;

	/**
	 * Must run after initViews, which assigns backLayout.
	 */
	private void setClickListeners() {
		backLayout.setOnClickListener(new BusTabCloseListener(this));
	}

	private void initViews() {
		// 返回按钮
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		// 返回文本
		leftText = (TextView) findView(R.id.custom_txt_left_side);
		// TabHost内容容器
		contentLayout = (FrameLayout) findView(R.id.bustab_content);
		// 显示返回按钮
		backLayout.setVisibility(View.VISIBLE);
		// 左侧文本
		leftText.setText("公交查询");
		leftText.setVisibility(View.VISIBLE);

		// 创建layoutinflater对象，用来创建标签栏视图
		inflater = LayoutInflater.from(this);
		// setup must come before any addTab call. Its last argument names the FrameLayout that
		// receives each tab's fragment.
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.bustab_content);

		// add the tabs
		int size = tabFragments.length;
		// tabFragments, tabIcons and tabTitles are read with the same index, so they must keep
		// equal lengths. The title serves only as the tab tag, because createTabView shows an icon
		// alone.
		for (int i = 0; i < size; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, tabFragments[i], null);
		}
		tabHost.setCurrentTab(0);
		// Preference mode 0 is private, and a missing key reads as false, so a fresh install shows
		// the guide.
		if (!getPreferences(0).getBoolean(firstInKey, false)) {
			ViewStub viewStub = (ViewStub) findViewById(R.id.viewstub_showcase);
			showcaseView = viewStub.inflate();
			showcasePager = (ViewPager) showcaseView.findViewById(R.id.viewpager_showcase);
			showcasePager.setAdapter(new BusShowCasePagerAdapter(getSupportFragmentManager(), new GuidePageListener(this)));
			viewStub.bringToFront();
		}
	}

	// a view of tab item
	private View createTabView(int i) {
		// The view is inflated with a null parent, so the layout's root parameters are not applied
		// until the tab widget adds it.
		View view = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(tabIcons[i]);
		return view;
	}

	private OnIndexSelectedListener showcaseListener = new OnIndexSelectedListener() {

		@Override
		public void onIndexSelected(int index) {
			// mark the guide has been shown first time！
			SharedPreferences preferences = BusTabActivity.this.getPreferences(0);
			// The flag is written only while it is still false. commit saves synchronously.
			// showcaseView is assigned only when initViews inflated the stub, which happened when
			// this flag was false at creation.
			if (!preferences.getBoolean(firstInKey, false)) {
				preferences.edit().putBoolean(firstInKey, true).commit();
				showcaseView.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bustab);
		initViews();
		setClickListeners();
		initAdsView();
	}
}
