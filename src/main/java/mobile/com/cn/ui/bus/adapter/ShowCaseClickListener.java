/*
 * Turns any click on a view into a call to the fragment's listener with the fragment's position,
 * both read at click time.
 */
package mobile.com.cn.ui.bus.adapter;

import android.view.View;

class ShowCaseClickListener implements View.OnClickListener {
    final BusShowCasePagerAdapter.BusShowCaseFragment fragment;

    ShowCaseClickListener(BusShowCasePagerAdapter.BusShowCaseFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
	fragment.listener.onIndexSelected(fragment.position);
    }
}
