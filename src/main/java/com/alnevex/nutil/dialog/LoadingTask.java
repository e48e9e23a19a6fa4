package com.alnevex.nutil.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;
import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

/**
 * Inflates the loading layout and attaches it either to the given container or over the whole
 * activity content.
 */
class LoadingTask extends ActivityTask {
	
	final Analytics owner;
	private final String message;
	private final ViewGroup container;
	
	/**
	 * 
	 * @param owner holds a reference to the parent analytics object
	 * @param message text on the dialog
	 * @param container container for the dialog
	 */
	LoadingTask(Analytics owner, String message, ViewGroup container) {
		this.owner = owner;
		this.message = message;
		this.container = container;
	}
	
	/**
	 * Displays the loading view.
	 */
	@Override
	public void perform(BaseActivity activity) {
		// Any loading view already on screen is hidden first, so two overlays never show at once.
		if (activity.getLoadingView() != null && activity.getLoadingView().getVisibility() != View.GONE)
			activity.getLoadingView().setVisibility(View.GONE);

		View loadingView = LayoutInflater.from(activity).inflate(LayoutRes.loading_layout, null);

		TextView txtLoading = (TextView) loadingView.findViewById(IdRes.txt_loading);
		txtLoading.setText(message);

		ImageView iv = (ImageView) loadingView.findViewById(IdRes.iv_loading);
		// Assumes the loading image's background is an AnimationDrawable; any other background
		// makes this cast throw.
		AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
		animationDrawable.start();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// With a null container the view is added on top of the activity content as a full-size
		// overlay.
		if (container != null)
			container.addView(loadingView, params);
		else
			activity.addContentView(loadingView, params);

		// Recorded on the activity so dismissLoading can later stop the animation and hide this
		// view.
		activity.setLoadingView(loadingView);
	}

}
