/*
 * Hosts a two-page ViewPager: page 0 lists water stations near the device's location, and page 1
 * lists the user's collections, which guest users cannot open. onCreateView builds the view once,
 * then views, listeners and pager are set up in that order, because the listeners need the views
 * and the pager setup needs the listeners. Location fixes, HTTP replies and collection results
 * arrive through callbacks that post codes to handler. handler then fills nearbyAdapter or
 * collectionAdapter and toggles each list against its empty view. onResume refreshes page 1 or
 * sends guests back to page 0.
 */
package mobile.com.cn.ui.water.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.tab.GciViewPagerAdapter;
import com.alnevex.nutil.control.tab.TabPage;
import com.alnevex.nutil.dialog.Analytics;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;
import mobile.com.cn.ui.water.adapter.CollectionAdapter;
import mobile.com.cn.ui.water.adapter.WaterSearchAdapter;
import mobile.com.cn.ui.water.http.response.ResponseNeaberWaterStation;

public class WaterFragment extends Fragment {
	private FrameLayout searchFrame;
	private RelativeLayout collectionLayout;
	private RelativeLayout nearbyLayout;
	private View rootView;
	private String[] routeTitles = { "60路", "257路", "石牌桥站" };
	private String[] routeDescriptions = { "机场路总站--奥林匹克体育中心总站", "广州火车站总站--天河客运站总站",
			"途径18条线路" };
	ViewPager viewPager;
	private List<TabPage> tabPages;
	WaterListeners listeners;
	WaterSearchAdapter nearbyAdapter;
	CollectionAdapter collectionAdapter;
	ListView collectionList;
	ListView nearbyList;
	TextView collectionEmptyView;
	TextView nearbyEmptyView;

	/**
	 * Handler's no-argument constructor binds it to the Looper of the thread that creates the
	 * fragment, so every list update runs there.
	 */
	Handler handler = new FragmentHandler(this);

	/**
	 * One handler instance serves both location callbacks; every nearby-station reply is funnelled
	 * into FragmentHandler codes 32 or 42.
	 */
	GsonHttpResponseHandler<ResponseNeaberWaterStation> stationHandler = new StationResponseHandler(
			this,
			new StationTypeToken(this));
	/**
	 * Set in onAttach; null until the fragment is attached, and every listener reaches the host
	 * activity through this field.
	 */
	BaseActivity activity;

	private void initViews() {
		searchFrame = (FrameLayout) rootView
				.findViewById(R.id.water_frame_search);
		collectionLayout = (RelativeLayout) rootView
				.findViewById(R.id.water_rela_collection);
		nearbyLayout = (RelativeLayout) rootView
				.findViewById(R.id.water_rela_nearby);
		viewPager = (ViewPager) rootView.findViewById(R.id.water_viewpager);
	}

	/**
	 * Switches on the page's own index, not on position. Because initViewPager stores index 0 at
	 * position 0 and index 1 at position 1, both agree at present. The list and empty view are
	 * looked up on each call, but each adapter is created only once and reused.
	 */
	final void selectTab(int position) {
		switch (tabPages.get(position).getIndex()) {
		case 0:
			View view0 = tabPages.get(0).getView();
			nearbyList = (ListView) view0.findViewById(R.id.search_lv_result);
			nearbyEmptyView = (TextView) view0
					.findViewById(R.id.search_tv_nomessage);
			if (null == nearbyAdapter) {
				nearbyAdapter = new WaterSearchAdapter(nearbyList, activity);
			}
			nearbyList.setAdapter(nearbyAdapter);
			Analytics.getInstance().showLoading("", activity, null);
			LocationHelper.newInstance(activity).start(
					new StationLocationCallback(this));
			break;
		case 1:
			// Guests only get the login dialog; the method returns before any view lookup, adapter
			// setup or query on page 1.
			if (UserData.getInstance(activity).isGuestLogin()) {
				new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用",
						new String[] { "知道了", "现在登录" }, true,
						listeners.loginListener, activity);
				return;
			}
			View view1 = tabPages.get(1).getView();
			collectionList = (ListView) view1.findViewById(R.id.search_lv_result);
			collectionEmptyView = (TextView) view1
					.findViewById(R.id.search_tv_nomessage);
			if (null == collectionAdapter) {
				collectionAdapter = new CollectionAdapter(collectionList, activity);
			}
			collectionList.setAdapter(collectionAdapter);
			Analytics.getInstance().showLoading("", activity, null);
			// The reply arrives at StationListResultCallback, which posts code 31 or 41 to
			// handler.
			CollectUtil.getInstance().queryCollections(activity,
					listeners.resultCallback, "10005");
			break;
		}
	}

	/**
	 * Must run after initViews, because searchFrame and both tab layouts are dereferenced here,
	 * and before initViewPager, which reads listeners.
	 */
	private void initListeners() {
		listeners = new WaterListeners(this);
		searchFrame.setOnClickListener(listeners.searchListener);
		// Each layout gets the listener that moves the pager to its own page: collectionLayout
		// goes to page 1 and nearbyLayout to page 0.
		collectionLayout.setOnClickListener(listeners.nearbyTabListener);
		nearbyLayout.setOnClickListener(listeners.collectionTabListener);
	}

	/**
	 * Position 0 selects nearbyLayout and 1 selects collectionLayout; any other value leaves both
	 * states unchanged.
	 */
	final void highlightTab(int position) {
		switch (position) {
		case 0:
			collectionLayout.setSelected(false);
			nearbyLayout.setSelected(true);
			break;

		case 1:
			collectionLayout.setSelected(true);
			nearbyLayout.setSelected(false);
			break;
		}
	}

	private void initViewPager() {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TabPage tabPage0 = new TabPage();
		TabPage tabPage1 = new TabPage();
		TabPage tabPage2 = new TabPage();
		View view0 = inflater.inflate(R.layout.search_list_result, null);
		View view1 = inflater.inflate(R.layout.search_list_result, null);
		View view2 = inflater.inflate(R.layout.search_list_result, null);
		tabPage0.setView(view0);
		tabPage1.setView(view1);
		tabPage2.setView(view2);

		// The two indexes are crossed with the variable names, and the list order is crossed back.
		// As a result, position 0 holds index 0 (nearby) and position 1 holds index 1
		// (collections). tabPage2 is inflated but never added.
		tabPage0.setIndex(1);
		tabPage1.setIndex(0);
		tabPages = new ArrayList<TabPage>();
		tabPages.add(tabPage1);
		tabPages.add(tabPage0);

		GciViewPagerAdapter adapter = new GciViewPagerAdapter(tabPages);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(listeners.pageChangeListener);
		// The first page is loaded straight away, which starts a location fix while the view is
		// still being created.
		selectTab(0);
		highlightTab(0);
	}

	@Override
	public void onAttach(Activity act) {
		// The host must be a BaseActivity, or this cast throws ClassCastException during attach.
		activity = (BaseActivity) act;
		super.onAttach(act);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives the fragment's view, so a recreated view reuses the existing pages and
		// adapters instead of inflating and querying again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fam_water, container, false);

			initViews();
			initListeners();
			initViewPager();
		}
		// A view can have only one parent, so the cached root is detached from its old container
		// before the framework adds it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onResume() {
		// Only page 1 is refreshed on resume. A guest is sent back to page 0. Otherwise
		// selectTab(1) queries again, and a dirty flag from CollectUtil triggers one more query.
		if (viewPager.getCurrentItem() == 1) {
			if (UserData.getInstance(activity).isGuestLogin()) {
				highlightTab(0);
				viewPager.setCurrentItem(0);
			} else {
				selectTab(1);
			}

			if (CollectUtil.getInstance().isWaterDirty()) {
				CollectUtil.getInstance().queryCollections(activity,
						listeners.resultCallback, "10005");
			}
		}

		super.onResume();
	}
}
