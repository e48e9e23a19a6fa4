/*
 * Creates and holds one instance of each listener and callback used by WaterFragment. Each one
 * gets a back-reference to this holder, or to it through the click listener, and reaches the
 * fragment, its activity, views and handler through the fragment field. WaterFragment builds the
 * holder once in initListeners, before the pager is set up.
 */
package mobile.com.cn.ui.water.fragment;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;

class WaterListeners {
	ViewPager.OnPageChangeListener pageChangeListener;
	final WaterFragment fragment;
	BaseTask searchListener;
	BaseTask nearbyTabListener;
	BaseTask collectionTabListener;
	private BaseTask collectionOpenListener;
	ResultCallback resultCallback;
	BaseTask nearbyListener;
	BaseTask collectionRefreshListener;
	AdapterView.OnItemClickListener collectionItemListener;
	AdapterView.OnItemClickListener stationItemListener;
	ConfirmListener loginListener;

	/**
	 * The constructors only store the back-reference, so the order of creation does not matter;
	 * the fragment's fields are read only when an event fires.
	 */
	WaterListeners(WaterFragment fragment) {
		this.fragment = fragment;
		loginListener = new LoginCallback(this);
		nearbyListener = new NearbyClickListener(this);
		collectionRefreshListener = new CollectionRefreshListener(this);
		resultCallback = new StationListResultCallback(this);
		collectionOpenListener = new CollectionClickListener(this);
		pageChangeListener = new PageChangeListener(this);
		searchListener = new SearchClickListener(this);
		nearbyTabListener = new NearbyTabClickListener(this);
		collectionTabListener = new CollectionTabClickListener(this);
		collectionItemListener = new CollectionItemClickListener(this);
		stationItemListener = new StationItemClickListener(this);
	}
}
