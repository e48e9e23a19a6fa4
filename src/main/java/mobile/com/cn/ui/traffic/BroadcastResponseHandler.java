/*
 * Receives the parsed broadcast response for LcRoadController. It copies each item's content text
 * into a new ArrayAdapter stored on the controller, then gives SetAdapterTask to the UI thread to
 * attach that adapter to the list view. Errors and failure responses are ignored, so the list
 * keeps whatever it showed before.
 */
package mobile.com.cn.ui.traffic;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.rawmodel.BroadcastModel;
import mobile.com.cn.ui.traffic.http.response.ResponseBroadcast;

/**
 * 找到路段拥挤的response
 *
 */
class BroadcastResponseHandler extends GsonHttpResponseHandler {
    final LcRoadController owner;

    BroadcastResponseHandler(LcRoadController owner, Class entityClass) {
        super(entityClass);
        this.owner = owner;
    }

    public void handleBroadcast(ResponseBroadcast entity) {
        // A null entity or null retData leaves the list untouched, while an empty retData gives an
        // empty adapter.
        if (entity != null && entity.retData != null) {
            List<String> contents = new ArrayList<String>();
            for (BroadcastModel broadcast : entity.retData) {
                contents.add(broadcast.content);
            }
            owner.adapter = new ArrayAdapter<String>(owner.activity,
                    R.layout.old_list_item_view, contents);
            // Only the attach step is posted with runOnUiThread, and SetAdapterTask reads
            // owner.adapter when it runs.
            owner.activity.runOnUiThread(new SetAdapterTask(this));
        }
    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onFail(ResponseBase response) {

    }

    @Override
    public void onSuccess(Object response) {
        handleBroadcast((ResponseBroadcast) response);
    }
}
