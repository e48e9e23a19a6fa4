/*
 * Creates every listener and callback for the station detail screen in one constructor, and gives
 * each one this object so it can reach the activity. Listeners such as StationRouteClickListener
 * read fields like stationId when they fire, not when they are built. The fields are
 * package-private so the activity and its handlers can attach them. For example,
 * BusStationMsgHandler gives routeQueryListener to tvNoMessage, and BusFromStationHandler passes
 * collectionCheckCallback to CollectUtil.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.AdapterView;

import com.amap.api.services.busline.BusStationSearch;
import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;

class BusStationMsgListeners {

    final BusStationMsgActivity activity;
    ConfirmListener loginCallback;
    BaseTask mapListener;
    BaseTask routeQueryListener;
    BusStationSearch.OnBusStationSearchListener stationSearchListener;
    BaseTask translateListener;
    ResultCallback cancelCallback;
    ResultCallback addCallback;
    BaseTask queryListener;
    BaseTask closeListener;
    BaseTask favoriteListener;
    private BaseTask refreshListener;
    AdapterView.OnItemClickListener itemClickListener;
    ResultCallback collectionCheckCallback;

    BusStationMsgListeners(BusStationMsgActivity stationActivity) {
        this.activity = stationActivity;
        this.loginCallback = new LoginRedirectCallback(this);
        this.mapListener = new OpenStationMapClickListener(this);
        this.routeQueryListener = new StationRouteClickListener(this);
        this.stationSearchListener = new StationSearchListener(this);
        this.translateListener = new StationTranslateClickListener(this);
        this.cancelCallback = new CancelCollectListener(this);
        this.addCallback = new AddCollectListener(this);
        this.queryListener = new StationQueryClickListener(this);
        this.closeListener = new CloseClickListener(this);
        this.favoriteListener = new CollectClickListener3(this);
        this.refreshListener = new RefreshRouteClickListener(this);
        this.itemClickListener = new RouteItemClickListener(this);
        this.collectionCheckCallback = new CollectionCheckCallback(this);
    }

}
