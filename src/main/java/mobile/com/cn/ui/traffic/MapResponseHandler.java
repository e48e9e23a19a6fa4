/*
 * Handles the traffic map response for TrafficDiagramController. It loads the returned map into
 * the diagram image, remembers which map and time it loaded, and posts the update time to the UI
 * thread through UpdateTimeTask. Errors and failure responses each post a toast task to the
 * owner's activity.
 */
package mobile.com.cn.ui.traffic;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.response.ResponseTrafficMap;

class MapResponseHandler extends GsonHttpResponseHandler {
    final TrafficDiagramController owner;

    MapResponseHandler(TrafficDiagramController owner, Class entityClass) {
        super(entityClass);
        this.owner = owner;
    }

    public void handleMapResponse(ResponseTrafficMap entity) {
        if (entity != null && entity.retData != null) {
            // The signature joins map and update time, e.g. map A at time T gives "A@T". The load
            // flag is false when this pair differs from the last loaded pair and true when both
            // repeat.
            String signature = entity.retData.map + "@" + entity.retData.updateTime;
            if (!signature.equals(owner.lastSignature)) {
                owner.diagramImage.load(entity.retData.map, false);
            } else {
                owner.diagramImage.load(entity.retData.map, true);
            }
            owner.lastSignature = signature;
            owner.activity.runOnUiThread(new UpdateTimeTask(this, entity));
        }
    }

    @Override
    public void onError(Exception error) {
        owner.activity.postTask(new HttpErrorCallback(this));
    }

    @Override
    public void onFail(ResponseBase response) {
        owner.activity.postTask(new HttpFailCallback(this));
    }

    @Override
    public void onSuccess(Object response) {
        handleMapResponse((ResponseTrafficMap) response);
    }
}
