/*
 * Fills three rows of text views with the next three buses at a station, taken from a wait-time
 * model. findViews must run before bindData, because bindData writes to the views that findViews
 * looked up on the host activity. A null model blanks all three rows. A model for another station,
 * or one with fewer than three entries, only makes the time views visible and leaves their text
 * unchanged.
 */
package mobile.com.cn.ui.bus.adapter;

import android.view.View;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.BusWaitTimeModel;
import mobile.com.cn.ui.bus.model.NearBusInfoModel;

public class NearBusWidget {
    private BaseActivity activity;
    private TextView     firstTextView;
    private TextView     firstTimeView;
    private TextView     secondTextView;
    private TextView     secondTimeView;
    private TextView     thirdTextView;
    private TextView     thirdTimeView;

    /**
     * The activity is kept only to look up view ids in findViews.
     */
    public NearBusWidget(BaseActivity activity) {
	this.activity = activity;
    }

    public void findViews() {
	firstTextView = (TextView) activity.findView(R.id.route_nearbus_text01);
	secondTextView = (TextView) activity.findView(R.id.route_nearbus_text02);
	thirdTextView = (TextView) activity.findView(R.id.route_nearbus_text03);
	firstTimeView = (TextView) activity.findView(R.id.route_nearbus_time01);
	secondTimeView = (TextView) activity
		.findView(R.id.route_nearbus_time02);
	thirdTimeView = (TextView) activity.findView(R.id.route_nearbus_time03);
    }

    public void bindData(String stationId, BusWaitTimeModel model) {
	// With a null model, every number view shows "- -" and every time view is hidden.
	if (model == null) {
	    firstTextView.setText("- -");
	    firstTimeView.setVisibility(View.GONE);
	    secondTextView.setText("- -");
	    secondTimeView.setVisibility(View.GONE);
	    thirdTextView.setText("- -");
	    thirdTimeView.setVisibility(View.GONE);
	    return;
	} else {
	    firstTimeView.setVisibility(View.VISIBLE);
	    secondTimeView.setVisibility(View.VISIBLE);
	    thirdTimeView.setVisibility(View.VISIBLE);
	}

	// A null stationId never matches, so nothing beyond the visibility set above is updated.
	if (stationId == null || !stationId.equals(model.routeStationId)) {
	    return;
	}

	String time1, number1, time2, number2, time3, number3;
	List<NearBusInfoModel> nearBusList = model.nearBusList;
	// Only the first three entries are read, and any further ones are ignored.
	if (nearBusList == null || nearBusList.size() < 3) {
	    return;
	}

	NearBusInfoModel info1 = nearBusList.get(0);
	NearBusInfoModel info2 = nearBusList.get(1);
	NearBusInfoModel info3 = nearBusList.get(2);

	// count picks the text. -1 gives "尚未发车" and 0 gives "已进站", both with empty number text. Any
	// other value shows time plus an apostrophe and count plus "站", so time 5 and count 3 give
	// "5'" and "3站".
	if (info1.count != -1) {// 算最新的一班车
	    if (info1.count == 0) {
		time1 = "已进站";
		number1 = "";
	    } else {
		time1 = info1.time + "'";
		number1 = info1.count + "站";
	    }
	} else {
	    time1 = "尚未发车";
	    number1 = "";
	}
	if (info2.count != -1) {
	    if (info2.count == 0) {
		time2 = "已进站";
		number2 = "";
	    } else {
		time2 = info2.time + "'";
		number2 = info2.count + "站";
	    }
	} else {
	    time2 = "尚未发车";
	    number2 = "";
	}
	if (info3.count != -1) {
	    if (info3.count == 0) {
		time3 = "已进站";
		number3 = "";
	    } else {
		time3 = info3.time + "'";
		number3 = info3.count + "站";
	    }
	} else {
	    time3 = "尚未发车";
	    number3 = "";
	}

	firstTimeView.setText(time1);
	// The number view is hidden whenever the time text equals one of the two fixed labels, so
	// these literals must match the ones assigned above exactly.
	if ("尚未发车".equals(time1) || "已进站".equals(time1)) {
	    firstTextView.setVisibility(View.GONE);
	} else {
	    firstTextView.setText(number1);
	    firstTextView.setVisibility(View.VISIBLE);
	}

	secondTimeView.setText(time2);
	if ("尚未发车".equals(time2) || "已进站".equals(time2)) {
	    secondTextView.setVisibility(View.GONE);
	} else {
	    secondTextView.setText(number2);
	    secondTextView.setVisibility(View.VISIBLE);
	}

	thirdTimeView.setText(time3);
	if ("尚未发车".equals(time3) || "已进站".equals(time3)) {
	    thirdTextView.setVisibility(View.GONE);
	} else {
	    thirdTextView.setText(number3);
	    thirdTextView.setVisibility(View.VISIBLE);
	}
    }

}
