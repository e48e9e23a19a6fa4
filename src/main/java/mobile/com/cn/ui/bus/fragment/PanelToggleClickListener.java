/*
 * Slides BusOnMapFragment's station panel down or up by the list height over 200 ms, switching
 * direction on each throttled click. The end of each slide goes to a listener that sets the final
 * position.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import mobile.com.cn.ui.BaseTask;

class PanelToggleClickListener extends BaseTask {

    final BusFragmentMapListeners owner;

    PanelToggleClickListener(BusFragmentMapListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // cameraFirstMove works as the shown flag: true means the panel is up, so this click hides
        // it and sets the flag to false. The next click shows the panel and sets the flag to true
        // again.
        if (owner.fragment.cameraFirstMove) {
            // The offset is read from the list height at click time. For example, a 300 px list
            // slides down by 300, and on the next click slides back by -300 to y 0.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0, 0, 0, owner.fragment.locationList.getHeight());

            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setDuration(200);
            // Fill-after holds the moved position until the end listener clears the animation and
            // sets the position for real.
            translateAnimation.setFillAfter(true);
            translateAnimation
                    .setAnimationListener(new PanelHideAnimationListener(this));
            owner.fragment.locationLayout.startAnimation(translateAnimation);
            owner.fragment.cameraFirstMove = false;

        } else {
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    0, 0, 0, -owner.fragment.locationList.getHeight());

            mHiddenAction.setInterpolator(new LinearInterpolator());
            mHiddenAction.setDuration(200);
            mHiddenAction.setFillAfter(true);
            mHiddenAction.setAnimationListener(new PanelShowAnimationListener(this));
            owner.fragment.locationLayout.startAnimation(mHiddenAction);
            owner.fragment.cameraFirstMove = true;
        }
    }
}
