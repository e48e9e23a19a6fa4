/*
 * Builds the bus screen: a ViewPager with a nearby-stations list page and a saved-collections list
 * page, plus tab headers, a search box and a translate header. onCreateView builds the views once,
 * in the order findViews, bindListeners, initViewPager, and returns the same root on later calls.
 * Loading a page shows a loading dialog and starts asynchronous work, either a location lookup or
 * a collection query. BusFragmentHandler and BusFragmentListeners reach into this fragment's
 * package-private fields, such as the adapters, lists and empty views, to show the results.
 */
package mobile.com.cn.ui.bus.fragment;

import android.app.Activity;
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
import mobile.com.cn.ui.bus.adapter.BusCollectionAdapter;
import mobile.com.cn.ui.bus.adapter.BusSearchAdapter;
import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;

public class BusFragment extends Fragment {
    BaseActivity activity;

    private View rootView;
    private RelativeLayout collectionLayout;
    private RelativeLayout nearbyLayout;
    private RelativeLayout translateLayout;
    private FrameLayout searchFrame;
    ViewPager viewPager;
    private List<TabPage> pages;
    BusFragmentListeners listeners;
    private String[] tabTitles = { "60路", "257路", "石牌桥站" };
    private String[] routeDescriptions = { "机场路总站--奥林匹克体育中心总站",
	    "广州火车站总站--天河客运站总站", "途径18条线路" };
    BusSearchAdapter nearbyAdapter;
    BusCollectionAdapter collectionAdapter;
    ListView collectionList;
    ListView nearbyList;
    TextView collectionEmptyView;
    TextView nearbyEmptyView;
    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new BusFragmentHandler(this);
    GsonHttpResponseHandler<ResponseNeaberBusStation> stationResponseHandler = new BusStationResponseHandler(
	    this, new BusStationTypeToken(this));

    private void findViews() {
	searchFrame = (FrameLayout) rootView.findViewById(R.id.bus_frame_search);
	collectionLayout = (RelativeLayout) rootView
		.findViewById(R.id.bus_rela_collection);
	nearbyLayout = (RelativeLayout) rootView
		.findViewById(R.id.bus_rela_nearby);
	translateLayout = (RelativeLayout) rootView
		.findViewById(R.id.bus_rela_translate);
	viewPager = (ViewPager) rootView.findViewById(R.id.bus_viewpager);
    }

    /**
     * Switches on the index stored in the page, not on its pager position. initViewPager stores
     * index 0 at position 0 and index 1 at position 1, and any other index does nothing.
     */
    final void loadTabContent(int tabIndex) {
	switch (pages.get(tabIndex).getIndex()) {
	case 0:
	    // 就近站点：开始定位
	    View nvi = pages.get(0).getView();
	    // The list and empty view are looked up again on each call, while the adapter below is
	    // made only once and then reused.
	    nearbyList = (ListView) nvi.findViewById(R.id.search_lv_result);
	    nearbyEmptyView = (TextView) nvi
		    .findViewById(R.id.search_tv_nomessage);
	    if (nearbyAdapter == null) {
		nearbyAdapter = new BusSearchAdapter(nearbyList, activity);
	    }
	    nearbyList.setAdapter(nearbyAdapter);
	    // BusFragmentHandler dismisses this dialog when it handles the nearby-station result or
	    // failure.
	    Analytics.getInstance().showLoading("", activity, null);
	    LocationHelper.newInstance(activity).start(
		    new BusFragmentLocationListener(this));
	    break;
	case 1:
	    // Guests get a login prompt with listeners.loginTabCallback as its button callback, and
	    // nothing is loaded.
	    if (UserData.getInstance(activity).isGuestLogin()) {// 收藏
		new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用",
			new String[] { "知道了", "现在登录" }, true,
			listeners.loginTabCallback, activity);
		break;
	    }
	    View vi = pages.get(1).getView();
	    collectionList = (ListView) vi.findViewById(R.id.search_lv_result);
	    collectionEmptyView = (TextView) vi
		    .findViewById(R.id.search_tv_nomessage);
	    if (collectionAdapter == null) {
		collectionAdapter = new BusCollectionAdapter(collectionList,
			activity);
	    }
	    collectionList.setAdapter(collectionAdapter);
	    Analytics.getInstance().showLoading("", activity, null);
	    // The result goes to listeners.busListCallback, and the handler's collection cases refill
	    // the adapter and dismiss the loading dialog.
	    CollectUtil.getInstance().queryCollections(activity,
		    listeners.busListCallback, "10002");
	    break;
	}
    }

    private void bindListeners() {
	// The listeners must exist before initViewPager runs, because it registers
	// listeners.pageChangeListener.
	listeners = new BusFragmentListeners(this);
	searchFrame.setOnClickListener(listeners.searchClickListener);
	collectionLayout.setOnClickListener(listeners.busTabClickListener);
	nearbyLayout.setOnClickListener(listeners.routeTabClickListener);
	translateLayout.setOnClickListener(listeners.translateClickListener);
    }

    /**
     * Net effect: position 0 selects the nearby header, 1 the collection header and 2 the
     * translate header, while other positions change nothing.
     */
    final void updateTabSelection(int position) {
	switch (position) {
	case 0:
	    collectionLayout.setSelected(true);
	    nearbyLayout.setSelected(false);
	    translateLayout.setSelected(false);
	    collectionLayout.setSelected(false);
	    nearbyLayout.setSelected(true);
	    translateLayout.setSelected(false);
	    break;
	case 1:
	    collectionLayout.setSelected(true);
	    nearbyLayout.setSelected(false);
	    translateLayout.setSelected(false);
	    break;
	case 2:
	    collectionLayout.setSelected(false);
	    nearbyLayout.setSelected(false);
	    translateLayout.setSelected(true);
	    break;

	}
    }

    private void initViewPager() {
	LayoutInflater mInflater = (LayoutInflater) activity
		.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
	TabPage tabPage0 = new TabPage();
	TabPage tabPage1 = new TabPage();
	TabPage tabPage2 = new TabPage();

	View view0 = mInflater.inflate(R.layout.search_list_result, null);
	View view1 = mInflater.inflate(R.layout.search_list_result, null);
	View view2 = mInflater.inflate(R.layout.search_list_result, null);
	tabPage0.setView(view0);
	tabPage1.setView(view1);
	tabPage2.setView(view2);
	// The index set here, not the inflation order, decides what loadTabContent loads: tabPage1
	// goes first in pages with index 0, and tabPage0 goes second with index 1.
	tabPage0.setIndex(1);
	tabPage1.setIndex(0);
	pages = new ArrayList<TabPage>();
	pages.add(tabPage1);
	pages.add(tabPage0);
	viewPager.setAdapter(new GciViewPagerAdapter(pages));
	viewPager.setOnPageChangeListener(listeners.pageChangeListener);
	// 展开第一个tab
	loadTabContent(0);
	// The first page is loaded and its header marked at once, without waiting for a page-change
	// event.
	updateTabSelection(0);
    }

    @Override
    public void onAttach(Activity activity) {
	// The host must be a BaseActivity, since any other activity makes this cast throw
	// ClassCastException.
	this.activity = (BaseActivity) activity;
	super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	// Views are built only on the first call, and later calls reuse the same root.
	if (rootView == null) {
	    rootView = inflater.inflate(R.layout.fam_bus, container, false);
	    findViews();
	    bindListeners();
	    initViewPager();
	}
	ViewGroup parent = (ViewGroup) rootView.getParent();
	// A view can have only one parent, so the cached root is detached from its old container
	// before it is returned.
	if (parent != null) {
	    parent.removeView(rootView);
	}
	return rootView;
    }

    @Override
    public void onResume() {
	// 每次回到前台，都重载一下我的收藏
	if (viewPager.getCurrentItem() == 1) {
	    // On the collection page, guests are sent back to position 0, while logged-in users get
	    // the page reloaded.
	    if (UserData.getInstance(activity).isGuestLogin()) {
		updateTabSelection(0);
		viewPager.setCurrentItem(0);
	    } else {
		loadTabContent(1);
	    }
	    // Also runs the query again when CollectUtil reports the bus collections as dirty.
	    if (CollectUtil.getInstance().isBusDirty()) {
		CollectUtil.getInstance().queryCollections(activity,
			listeners.busListCallback, "10002");
	    }
	}
	super.onResume();
    }
}
