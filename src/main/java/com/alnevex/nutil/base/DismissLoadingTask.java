package com.alnevex.nutil.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.alnevex.res.IdRes;
import com.alnevex.nutil.Logger;

/**
 * Stops and hides both the activity's dialog and its loading view; nothing is done once the
 * activity is finishing.
 */
class DismissLoadingTask implements Runnable {
	
	final BaseActivity activity;
	
	DismissLoadingTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!activity.isFinishing() && activity.dialog != null && activity.dialog.isShowing())
			activity.dialog.dismiss();

		if (!activity.isFinishing() && activity.loadingView != null) {
			ImageView iv = (ImageView) activity.loadingView.findViewById(IdRes.iv_loading);
			// The background is cleared after stopping so the animation no longer holds on to the
			// view.
			AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
			if (animationDrawable != null)
				animationDrawable.stop();
			if (Build.VERSION.SDK_INT >= 16) {
				iv.setBackground(null);
			} else {
				iv.setBackgroundDrawable(null);
			}

			activity.loadingView.setVisibility(View.GONE);
			// The view may not belong to the window manager, for example when it was added to a
			// container, so a failed removal is only logged.
			try {
				activity.getWindow().getWindowManager().removeView(activity.loadingView);
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}
		}
	}

}
