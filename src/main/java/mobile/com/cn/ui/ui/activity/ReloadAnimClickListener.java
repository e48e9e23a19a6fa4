/*
 * Spins the clicked view once with the anim_reflash animation; WeatherActivityClicks uses it as
 * the WeatherActivity's reload handler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;

class ReloadAnimClickListener extends BaseTask {

    final WeatherActivityClicks owner;

    ReloadAnimClickListener(WeatherActivityClicks owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        // The WeatherActivity supplies the context for loading the animation resource.
        Animation rotateAnimation  = AnimationUtils.loadAnimation(owner.activity, R.anim.anim_reflash);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the spin speed constant, replacing any interpolator the
        // resource sets.
        rotateAnimation.setInterpolator(linearInterpolator);
        // the clicked reload button turns
        v.startAnimation(rotateAnimation);
    }
}
