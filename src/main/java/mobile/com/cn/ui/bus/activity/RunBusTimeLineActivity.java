/*
 * Shows one running bus's stop timeline, built from the sub id, bus id and bus number passed in
 * the starting intent. onCreate reads the extras, prepares the title bar and views, then requests
 * the timeline data in that order. The request goes to the "routeSub/getBySubId" task through
 * BusController, and its reply is handled by a BusTimelineHandler.
 */
package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.RunBusTimelineAdapter;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendRunbusTimeline;
import mobile.com.cn.ui.bus.http.response.ResponseRunbusTimeline;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class RunBusTimeLineActivity extends AppActivity {

    /**
     * Extra keys here must match the ones onCreate reads; subId and busId feed the request, while
     * busNo is only shown as text.
     */
    public static void start(Activity activity, String subId, String busId, String busNo) {
        Intent starter = new Intent(activity, RunBusTimeLineActivity.class);
        starter.putExtra("sub_id", subId);
        starter.putExtra("bus_id", busId);
        starter.putExtra("bus_No", busNo);
        activity.startActivity(starter);
    }

    private String subId, busId, busNo;
    private TextView busNoView;
    RecyclerView timelineView;
    RunBusTimelineAdapter timelineAdapter;
    private GsonHttpResponseHandler<ResponseRunbusTimeline> responseHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_runbus_timeline);
        // The extras are read before requestTimeline builds its query from subId and busId; an
        // extra that was not supplied leaves its field null.
        subId = getIntent().getStringExtra("sub_id");
        busId = getIntent().getStringExtra("bus_id");
        busNo = getIntent().getStringExtra("bus_No");
        // initTitleBar runs first, and initViews then makes leftLayout and titleText visible and
        // finds the two views that setupViews fills.
        initTitleBar();
        initViews();
        setupViews();
        requestTimeline();
    }

    private void initViews() {
        leftLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        busNoView = (TextView) findView(R.id.runbus_tv_busNo);
        timelineView = (RecyclerView) findView(R.id.runbus_lv_timeline);
    }

    private void setupViews() {
        titleText.setText("停靠站点详情");
        busNoView.setText(busNo);
        // With fixed size, RecyclerView does not re-measure itself when item contents change; the
        // default LinearLayoutManager lays rows out vertically.
        timelineView.setHasFixedSize(true);
        timelineView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void requestTimeline() {
        // The handler is kept in a field and given this activity, with the activity also passed to
        // doHttpTask.
        responseHandler = new BusTimelineHandler(this, ResponseRunbusTimeline.class);
        SendRunbusTimeline send = new SendRunbusTimeline(subId, busId);
        BusController.getInstance().doHttpTask("routeSub/getBySubId", send, this, responseHandler);
    }
}
