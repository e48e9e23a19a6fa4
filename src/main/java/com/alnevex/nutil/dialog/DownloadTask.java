/*
 * Creates the download progress dialog when the posted task runs and publishes the dialog, its
 * progress bar and its percentage text through fields of PromptDialogs. ProgressUpdate, the cancel
 * listener and dismissDownload later reach the dialog only through those fields, so a newer
 * download dialog replaces what they act on.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.DialogListener;
import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;

class DownloadTask extends ActivityTask {

	final PromptDialogs owner;
	private final String title;
	private final DialogListener listener;
	DownloadTask(PromptDialogs owner,String title,final DialogListener listener){
		this.owner=owner;
		this.title=title;
		this.listener=listener;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		owner.downloadDialog = new AlertDialog.Builder(activity).create();
		owner.downloadDialog.show();
		// Neither the back key nor an outside touch closes it; only the cancel button or
		// dismissDownload do.
		owner.downloadDialog.setCancelable(false);
		// 根据返回true或者false 决定点击边框dialog是否消失
		owner.downloadDialog.setCanceledOnTouchOutside(false);
		Window window = owner.downloadDialog.getWindow();
		WindowManager.LayoutParams lay = window.getAttributes();
		Display display = owner.getDisplay(activity);
		// Fixed size of 80% of display height and 90% of width; a 1920 by 1080 display gives 1536
		// by 972.
		lay.height = (int) (display.getHeight() * 0.8);
		lay.width = (int) (display.getWidth() * 0.9);
		lay.alpha = 0.9f;
		window.setAttributes(lay);

		// 设置加载文件布局
		window.setContentView(LayoutRes.custom_download);
		TextView contentView = (TextView) window
				.findViewById(IdRes.download_title);
		contentView.setText(this.title);
		owner.progressBar = (ProgressBar) window.findViewById(IdRes.pb_download);
		// Progress values are percentages, so the bar spans 0 to 100 and the text starts at 0%.
		owner.progressBar.setMax(100);
		owner.progressText = (TextView) window.findViewById(IdRes.tv_download);
		owner.progressText.setText("0%");

		Button btn_cancle = (Button) window
				.findViewById(IdRes.download_btn_cancel);
		btn_cancle.setOnClickListener(new DownloadCancelListener(this,listener));
		owner.downloadDialog.setOnDismissListener(new DownloadDismissListener(this,listener));
	}

}
