/*
 * Finishes the panel-show slide started by PanelToggleClickListener. It clears the animation and
 * puts the layout back at y 0, or makes the station list visible below SDK 9, then switches the
 * toggle button to the down icon.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import mobile.com.cn.ui.R;

class PanelShowAnimationListener implements Animation.AnimationListener {

    final PanelToggleClickListener owner;

    PanelShowAnimationListener(PanelToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The fill-after animation is cleared before the layout is positioned, so its transform
        // does not add to the new position.
        owner.owner.fragment.locationLayout.clearAnimation();
        // 获取位移后的y坐标
        int top = 0;

        if (Build.VERSION.SDK_INT >= 9) {
            owner.owner.fragment.locationLayout.setY(top);
        } else {
            owner.owner.fragment.stationListLayout.setVisibility(View.VISIBLE);
        }
        owner.owner.fragment.pushDownButton.setImageResource(R.drawable.down);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
