/*
 * Spins the AppActivity's right-hand icon once per click with the anim_reflash animation;
 * WebReloadClickListener calls this after reloading, while WebCloseClickListener overrides it
 * without calling it.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;

public class AppRefreshClickListener extends BaseTask {

    final AppActivity activity;

    public AppRefreshClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        Animation rotateAnimation= AnimationUtils.loadAnimation(activity,R.anim.anim_reflash);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant, replacing any interpolator the
        // resource sets.
        rotateAnimation.setInterpolator(linearInterpolator);
        activity.rightIcon.startAnimation(rotateAnimation);
    }
}
