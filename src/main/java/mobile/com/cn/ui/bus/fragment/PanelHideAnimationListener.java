/*
 * Finishes the panel-hide slide started by PanelToggleClickListener. It clears the animation,
 * places the layout at its final offset so it stays there, then switches the toggle button to the
 * up icon.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import mobile.com.cn.ui.R;

class PanelHideAnimationListener implements Animation.AnimationListener {

    final PanelToggleClickListener owner;

    PanelHideAnimationListener(PanelToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.owner.fragment.locationLayout.clearAnimation();
        int top = owner.owner.fragment.locationList.getHeight();

        // On SDK 9 and above, the layout is moved down by the list height. Below that, the station
        // list is hidden instead.
        if (Build.VERSION.SDK_INT >= 9) {
            owner.owner.fragment.locationLayout.setY(top);
        } else {
            owner.owner.fragment.stationListLayout.setVisibility(View.GONE);
        }
        owner.owner.fragment.pushDownButton.setImageResource(R.drawable.up);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
