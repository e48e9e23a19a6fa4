/*
 * Replaces the activity's loading dialog with a new one showing the given text and a running frame
 * animation, then records it with setDialog so updateLoadingMessage can change its text later.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;

class PromptLoadingTask extends ActivityTask {


	final PromptDialogs owner;
	private final String message;
	PromptLoadingTask(PromptDialogs owner,String message){
		this.owner=owner;
		this.message=message;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		// Keeps one loading dialog per activity: a showing one is dismissed before the new one is
		// created.
		if (activity.getDialog() != null
				&& activity.getDialog().isShowing()) {
			activity.getDialog().dismiss();
		}
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();

		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams lay = window.getAttributes();
		Display display = owner.getDisplay(activity);
		// Without loadingSize the window is 60% of display height and 90% of width.
		if (owner.loadingSize == null) {
			lay.height = (int) (display.getHeight() * 0.6);
			lay.width = (int) (display.getWidth() * 0.9);
		} else {
			lay.height = (int) (display.getHeight() * owner.loadingSize
					.getHeight());
			lay.width = (int) (display.getWidth() * owner.loadingSize
					.getWidth());
		}
		lay.alpha = 0.9f;
		window.setAttributes(lay);

		// 设置加载中布局
		window.setContentView(LayoutRes.loading);

		// 显示消息内容
		TextView txt = (TextView) window
				.findViewById(IdRes.txt_loading);
		txt.setText(message);

		// 时间动画
		ImageView ivloading = (ImageView) window
				.findViewById(IdRes.iv_loading);
		((AnimationDrawable) ivloading.getBackground())
				.start();
		activity.setDialog(alertDialog);
	}

}
