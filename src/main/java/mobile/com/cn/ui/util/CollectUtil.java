/*
 * Keeps in-memory caches of the user's bus and water collections and sends the server requests
 * that fill, add to and cancel them. Each public method builds a request carrying the current
 * user's id and hands it to CollectionController along with a handler from this package. Those
 * handlers, not this class, update busCollections, waterCollections and the dirty flags when
 * replies arrive. queryCollections answers from a non-empty cache, so the handlers' in-place edits
 * keep later queries current without a refetch.
 */
package mobile.com.cn.ui.util;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.bus.http.response.ResponseBusCollection;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.http.controller.CollectionController;
import mobile.com.cn.ui.http.query.SendCancelCollection;
import mobile.com.cn.ui.http.query.SendCollection;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCollectSuc;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

public class CollectUtil {
	
	/**
	 * Package-private so the handlers in this package can edit the lists directly.
	 */
	List<BusCollectionModel> busCollections = new ArrayList<BusCollectionModel>();
	List<WaterCollectionModel> waterCollections = new ArrayList<WaterCollectionModel>();
	
	private static CollectUtil instance;
	
	/**
	 * The add and cancel handlers set these to true. This class never reads them; outside callers
	 * read and reset them through the accessors below.
	 */
	boolean busDirty = false;
	boolean waterDirty = false;
	
	/**
	 * Created on the first call; every later caller shares the same instance and therefore the
	 * same caches.
	 */
	public static CollectUtil getInstance() {
		if (instance == null) {
			instance = new CollectUtil();
		}
		return instance;
	}
	
	/**
	 * Sends one cancel request for each cached model whose resid matches. Duplicate resids produce
	 * several requests, and when nothing matches no request is sent and the callback is never
	 * called.
	 */
	public void deleteBusCollection(final BaseActivity activity, String resid, final String moduleno, final ResultCallback callback) {
		Logger.debug("CollectUtil", "DeleteBusCollection");
		for(final BusCollectionModel model : busCollections) {
			if (model.resid.equals(resid)) {
				
				SendCancelCollection send = new SendCancelCollection();
				send.id = model.id;
				send.uid = UserData.getInstance(activity).getId();

				CollectionController.getInstance().doHttpTask("userCollect/cancel",
						send, activity, new BusCancelHandler(this, ResponseBase.class, moduleno, callback, activity, model));
			}
		}
	}
	
	public void deleteWaterCollection(final BaseActivity activity, String resid, final String moduleno, final ResultCallback callback) {
		Logger.debug("CollectUtil", "DeleteWaterCollection");
		for(final WaterCollectionModel model : waterCollections) {
			if (model.resid.equals(resid)) {
				
				SendCancelCollection send = new SendCancelCollection();
				send.id = model.id;
				send.uid = UserData.getInstance(activity).getId();

				CollectionController.getInstance().doHttpTask("userCollect/cancel",
						send, activity, new WaterCancelHandler(this, ResponseBase.class, moduleno, callback, activity, model));
			}
		}
	}
	
	/**
	 * Module "10002" uses the bus cache and any other module uses the water cache. An empty cache
	 * triggers a fetch whose handler fills it; a non-empty cache goes straight to the callback.
	 * That direct call has no null check, so callers must pass a callback.
	 */
	public void queryCollections(final BaseActivity activity, final ResultCallback callback, String moduleno) {
		Logger.debug("CollectUtil", "QueryCollection");
		if (moduleno.equals("10002")) {
			if (busCollections == null || busCollections.size() == 0) {
				SendCollection send = new SendCollection();
				send.uid = UserData.getInstance(activity).getId();
				send.moduleno = moduleno;
				CollectionController.getInstance().doHttpTask("userCollect/getByUID",
						send, activity, new BusQueryHandler(this, ResponseBusCollection.class, callback));
			} else {
				callback.onSuccess(busCollections);
			}
		} else {
			if (waterCollections == null || waterCollections.size() == 0) {
				SendCollection send = new SendCollection();
				send.uid = UserData.getInstance(activity).getId();
				send.moduleno = moduleno;
				// The water reply type is given as a TypeToken instead of a response class.
				CollectionController.getInstance().doHttpTask("userCollect/getByUID",
						send, activity, new WaterQueryHandler(this, new WaterCollectionTypeToken(this), callback));
			} else {
				callback.onSuccess(waterCollections);
			}
		}
		
	}
	
	public void addCollection(String resid, int type, String moduleno, String title, String content, 
			BaseActivity activity, ResultCallback callback) {
		Logger.debug("CollectUtil", "AddCollection");
		SendCollection send = new SendCollection();
		send.resid = resid;
		send.uid = UserData.getInstance(activity).getId();
		send.type = type;
		send.title = title;
		send.content = content;
		send.moduleno = moduleno;
		// The handler receives resid, content, title and type so it can build the local model once
		// the reply provides the record id.
		CollectionController.getInstance().doHttpTask("userCollect/add",
				send, activity, new AddCollectionHandler(this, ResponseCollectSuc.class, moduleno, resid, content, title, type, callback, activity));
	}

	public void setBusDirty(boolean busDirty) {
		this.busDirty = busDirty;
	}

	public void setWaterDirty(boolean waterDirty) {
		this.waterDirty = waterDirty;
	}

	public boolean isBusDirty() {
		return busDirty;
	}

	public boolean isWaterDirty() {
		return waterDirty;
	}

	public void clearBusCollections() {
		busCollections.clear();
	}
	
	public void clearWaterCollections() {
		waterCollections.clear();
	}
}
