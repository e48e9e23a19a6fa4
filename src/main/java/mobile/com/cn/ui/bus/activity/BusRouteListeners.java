/*
 * Holds every click listener and result callback used by the bus route screen, built once per
 * BusRouteActivity. Each listener keeps this container rather than the activity and reaches the
 * screen through its activity field. So one listener can hand another to a call:
 * CollectClickListener passes the login-redirect listener to its dialog and the two check
 * callbacks to its collection calls. The public fields are the ones the activity can bind to its
 * own views.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.CompoundButton;

import java.util.List;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import com.alnevex.nutil.base.callback.ConfirmListener;

class BusRouteListeners {
	final BusRouteActivity activity;
	/**
	 * Shown as the dialog listener when a guest tries to collect, so confirming opens the login
	 * screen.
	 */
	ConfirmListener loginRedirectListener;
	BaseTask toolbarListener;

	ResultCallback<Object> checkSuccessCallback;
	ResultCallback<Object> checkFailCallback;
	ResultCallback<List<BusCollectionModel>> queryCallback;

	public BaseTask collectListener;
	public BaseTask swapListener;
	public BaseTask refreshListener;
	public BaseTask locateListener;
	public BaseTask showMapListener;
	public BaseTask shareListener;
	public BaseTask underConstructionListener;
	public CompoundButton.OnCheckedChangeListener directionListener;

	/**
	 * The activity must be stored here before any listener fires, because every listener reads it
	 * through this container.
	 */
	BusRouteListeners(BusRouteActivity activity) {
		this.activity = activity;
		loginRedirectListener = new LoginRedirectListener(this);
		toolbarListener = new ToolbarClickListener(this);
		checkSuccessCallback = new CollectionCheckSuccessCallback(this);
		checkFailCallback = new CollectionCheckFailCallback(this);
		queryCallback = new CollectionQueryCallback(this);
		collectListener = new CollectClickListener(this);
		swapListener = new SwapDirectionListener(this);
		refreshListener = new RefreshClickListener(this);
		locateListener = new LocateClickListener(this);
		showMapListener = new ShowMapClickListener(this);
		shareListener = new ShareClickListener(this);
		underConstructionListener = new UnderConstructionListener(this);
		directionListener = new DirectionCheckedListener(this);
	}
}
