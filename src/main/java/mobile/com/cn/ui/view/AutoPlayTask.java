/*
 * Timer tick that sends message 0 to the view's handler when the view is shown and more than delay
 * ms have passed since lastActionTime. Through the weak reference the view can be collected, and
 * the task then cancels itself.
 */
package mobile.com.cn.ui.view;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

class AutoPlayTask extends TimerTask {
	
	private WeakReference<RollPagerView> viewRef;
	
	public AutoPlayTask(RollPagerView view) {
		viewRef = new WeakReference<RollPagerView>(view);
	}
	
	@Override
	public void run() {
		RollPagerView view = viewRef.get();
		if (view == null) {
			cancel();
		} else {
			if (view.isShown()
					&& System.currentTimeMillis() - view.lastActionTime > view.delay) {
				view.handler.sendEmptyMessage(0);
			}
		}
	}
	
}
