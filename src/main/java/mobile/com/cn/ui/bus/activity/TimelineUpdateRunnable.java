/*
 * Runs on the UI thread and attaches the activity's prepared timeline adapter to its timeline
 * view.
 */
package mobile.com.cn.ui.bus.activity;

class TimelineUpdateRunnable implements Runnable {
	final BusTimelineHandler host;

	TimelineUpdateRunnable(final BusTimelineHandler host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.host.timelineView.setAdapter(host.host.timelineAdapter);

	}
}
