/*
 * Ease-out quintic curve (t-1)^5+1, which rises fast and then flattens toward 1.
 */
package mobile.com.cn.ui.view;

import android.view.animation.Interpolator;

class EaseOutQuintInterpolator implements Interpolator {
	final RollPagerView view;
	
	EaseOutQuintInterpolator(RollPagerView view) {
		this.view = view;
	}
	
	@Override
	public float getInterpolation(float input) {
		float temp = input - 1;
		// t=0 gives 0, t=0.5 gives 0.96875, and t=1 gives 1.
		return (temp * temp * temp * temp * temp) + 1;
	}
}
