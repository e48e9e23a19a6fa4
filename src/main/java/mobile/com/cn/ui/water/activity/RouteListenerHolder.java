/*
 * Holds every listener and callback for WaterRouteActivity. All are created once in the
 * constructor, and each gets this holder so it reaches the activity through holder.activity. The
 * field a listener is stored in decides the control or request it serves. Some field names differ
 * from the class assigned to them, so check the constructor before rewiring a field.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.CompoundButton;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;

class RouteListenerHolder {
    final WaterRouteActivity activity;
    ConfirmListener loginCallback;
    BaseTask refreshClick;
    ResultCallback cancelCollectionCallback;
    ResultCallback collectionCallback;
    ResultCallback routeCallback;
    public BaseTask favoriteClick;
    public BaseTask openRouteClick;
    public BaseTask openStationClick;
    public BaseTask routeClick;
    public BaseTask mapClick;
    public BaseTask shareClick;
    public BaseTask buildingClick;
    public CompoundButton.OnCheckedChangeListener checkedListener;

    RouteListenerHolder(WaterRouteActivity activity) {
        this.activity = activity;
        // The order here does not matter. No constructor reads another field of the holder,
        // because each one only stores the holder reference.
        this.loginCallback = new LoginRedirectCallback2(this);
        this.refreshClick = new RefreshClickListener2(this);
        this.cancelCollectionCallback = new CollectionCancelCallback(this);
        this.collectionCallback = new CollectionStateCallback(this);
        this.routeCallback = new CollectionMatchCallback(this);
        this.favoriteClick = new CollectClickListener(this);
        this.openRouteClick = new FavoriteToggleClickListener(this);
        this.openStationClick = new RefreshClickListener(this);
        this.routeClick = new LocateClickListener(this);
        this.mapClick = new RouteMapClickListener(this);
        this.shareClick = new ShareClickListener(this);
        this.buildingClick = new BuildingClickListener(this);
        this.checkedListener = new DirectionCheckListener(this);
    }
}
