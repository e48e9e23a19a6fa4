/*
 * Scroller that picks its own duration for every scroll it starts, from the fixed duration passed
 * in and the view's lastActionTime and delay.
 */
package mobile.com.cn.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class DurationScroller extends Scroller {
	
	final RollPagerView view;
	private final int duration;
	
	DurationScroller(RollPagerView view, Context context,
			Interpolator interpolator, int duration) {
		super(context, interpolator);
		this.view = view;
		this.duration = duration;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Calls without a duration always get the fixed duration and skip the idle check.
		super.startScroll(startX, startY, dx, dy, duration);
	}
	
	/**
	 * Example: a requested 600 ms within the delay window after the last action gives 300 ms.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// auto-play scrolls use the fixed duration, others run at half the requested time
		super.startScroll(startX, startY, dx,
				dy,
				System.currentTimeMillis() - view.lastActionTime > view.delay ? this.duration
						: duration / 2);
	}
}
