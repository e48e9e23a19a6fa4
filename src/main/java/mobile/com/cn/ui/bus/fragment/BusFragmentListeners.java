/*
 * Builds the click, page-change, item-click and result callbacks that BusFragment attaches to its
 * views, and keeps them in package-visible fields. Each handler is given this object as its
 * back-reference and reaches the fragment through the fragment field. All handlers are created
 * once, in the constructor.
 */
package mobile.com.cn.ui.bus.fragment;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.alnevex.nutil.base.callback.ConfirmListener;
import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;

class BusFragmentListeners {

    /**
     * The fragment that the handlers act on. They reach it as listeners.fragment.
     */
    final BusFragment fragment;
    BaseTask cityPickClickListener;
    BaseTask searchClickListener;
    BaseTask locateClickListener;
    private BaseTask collectionClickListener;
    BaseTask busTabClickListener;
    BaseTask routeTabClickListener;
    BaseTask translateClickListener;
    ViewPager.OnPageChangeListener pageChangeListener;
    AdapterView.OnItemClickListener collectionItemClickListener;
    AdapterView.OnItemClickListener stationItemClickListener;
    ConfirmListener loginTabCallback;
    /**
     * CityPickClickListener reads busListCallback through the fragment's own listeners field, so
     * that path only works once the fragment holds this object.
     */
    ResultCallback busListCallback;

    BusFragmentListeners(BusFragment fragment){
        this.fragment = fragment;
        this.loginTabCallback = new BusTabCallback(this);
        this.locateClickListener = new LocateClickHandler(this);
        this.cityPickClickListener = new CityPickClickListener(this);
        this.busListCallback = new BusListCallback(this);
        this.collectionClickListener = new CollectionClickListener(this);
        this.pageChangeListener = new BusPageChangeListener(this);
        this.searchClickListener = new SearchClickListener(this);
        this.busTabClickListener = new BusTabClickListener(this);
        this.routeTabClickListener = new RouteTabClickListener(this);
        this.translateClickListener = new BusTranslateClickListener(this);
        this.collectionItemClickListener = new CollectionItemClickListener(this);
        this.stationItemClickListener = new StationListItemClickListener(this);
    }
}
