/*
 * Copies four congestion fields from the response into four main-screen TextViews: index, name,
 * road speed and zone name. Any field that is exactly the empty string is skipped and keeps its
 * old text.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.response.ResponseCongestion;
import mobile.com.cn.ui.ui.model.CongestionModel;

class CongestionUpdateRunnable implements Runnable  {

	private final ResponseCongestion bean;
	final CongestionResponseHandler handler;
	
	CongestionUpdateRunnable(CongestionResponseHandler handler, ResponseCongestion bean) {
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void run() {
		CongestionModel congestion = bean.retData;
		if (congestion != null) {
			// "".equals(x) is false for null, so this check skips only the exact empty string.
			if (!"".equals(congestion.congIndex)) {
				handler.activity.trafficTextView.setText(congestion.congIndex);
			}
			if (!"".equals(congestion.congName)) {
				handler.activity.jamTextView.setText(congestion.congName);
			}
			if (!"".equals(congestion.roadSpeed)) {
				// For example, a roadSpeed of "35" is shown as "35km/h", and a zoneName of "X"
				// below is shown as "X路况：".
				handler.activity.speedTextView.setText(new StringBuilder(
						String.valueOf(congestion.roadSpeed)).append("km/h").toString());
			}
			if (!"".equals(congestion.zoneName)) {
				handler.activity.areaTextView.setText(new StringBuilder(
						String.valueOf(congestion.zoneName)).append("路况：").toString());
			}
		}
	}
}
