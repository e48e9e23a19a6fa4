/*
 * Advances the guide pager one page per selection; on the last page it hides the showcase view and
 * stores a flag so the guide is not shown again.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import mobile.com.cn.ui.bus.adapter.OnIndexSelectedListener;

class GuidePageListener implements OnIndexSelectedListener {
	
	final BusTabActivity owner;
	
	GuidePageListener(BusTabActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onIndexSelected(int index) {
		// With 3 pages, indexes 0 and 1 move to the next page while index 2 ends the guide.
		if (index < owner.showcasePager.getAdapter().getCount() - 1) {
			owner.showcasePager.setCurrentItem(index + 1);
		} else {
			if (owner.showcaseView != null) {
				owner.showcaseView.setVisibility(View.GONE);
			}
			// 引导页已看完，记录下次不再显示
			SharedPreferences sp = owner.getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("not_first_in", true);
			// commit writes the flag synchronously before returning.
			editor.commit();
		}
	}
}
