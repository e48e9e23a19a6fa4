/*
 * Shared front end for the app's prompt dialogs: each show method checks the activity and posts a
 * task that builds the dialog later with a reference back to this instance. The instance also
 * holds the state those tasks share: the current download dialog and its progress views, optional
 * size ratios per dialog kind, the reused toast, and a main-looper handler with an id counter for
 * timed dismissal of message dialogs.
 */
package com.alnevex.nutil.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.nutil.base.listener.DialogListener;
import com.alnevex.res.IdRes;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 弹出对话框管理
 */
public class PromptDialogs {

	/**
	 * Set by DownloadTask.perform; read by ProgressUpdate, the download cancel listener and the
	 * show and dismiss methods here.
	 */
	Dialog downloadDialog;
	ProgressBar progressBar;
	TextView progressText;

	/**
	 * Fractions of the display per dialog kind; null selects each task's built-in default size.
	 */
	SizeRatio messageSize = null;
	SizeRatio loadingSize = null;
	SizeRatio dialogSize = null;
	/**
	 * Bound to the main looper so timed dismissals run on the UI thread.
	 */
	Handler dismissHandler = new DismissHandler(this,Looper.getMainLooper());
	/**
	 * Source of ids for timed dismissal; incrementAndGet makes the first id 1.
	 */
	AtomicInteger messageIds = new AtomicInteger();


	/**
	 * Created by the first toast request; later requests change its text and show it again.
	 */
	Toast toast = null;

	Display getDisplay(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay();
	}

	private static PromptDialogs instance;

	public static PromptDialogs getInstance() {
		if (instance == null) {
			instance = new PromptDialogs();
		}
		return instance;
	}

	/**
	 * 关闭下载对话框
	 * 
	 * @param activity
	 */
	public void dismissDownload(BaseActivity activity) {
		if (activity != null
				&& !activity.isFinishing()
				&& this.downloadDialog != null
				&& this.downloadDialog.isShowing()) {
			this.downloadDialog.dismiss();
		}

	}

	/**
	 * 更新进度条
	 * 
	 * @param activity
	 * @param progress
	 */
	public void updateProgress(BaseActivity activity, int progress) {
		// Marshals the value to the UI thread; the activity must be non-null here, as this method
		// has no null check.
		activity.runOnUiThread(new ProgressUpdate(this,progress));
	}

	/**
	 * 更新Loading消息
	 * 
	 * @param activity
	 * @param msg
	 *            消息
	 */
	public void updateLoadingMessage(final BaseActivity activity, String msg) {
		// Changes only the text of the activity's current loading dialog, set by
		// PromptLoadingTask; errors in the view lookup or cast are caught and ignored.
		try {
			if (activity != null
					&& !activity.isFinishing()
					&& activity.getDialog() != null
					&& activity.getDialog().isShowing()) {
				((TextView) activity.getDialog().getWindow()
						.findViewById(IdRes.txt_loading)).setText(msg);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 显示下载消息对话框
	 * 
	 * @param title
	 *            标题
	 * @param listener
	 *            事件监听器
	 */
	public void showDownload(BaseActivity activity, String title,
			String content, DialogListener listener) {
		if (activity != null && !activity.isFinishing()) {
			// An earlier download dialog that is still showing is closed at once, before the
			// posted task builds the new one.
			if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
				this.downloadDialog.dismiss();
			}
			activity.postTask(new DownloadTask(this,title,listener));
		}
	}

	/**
	 * toast 显示
	 * 
	 * @param content
	 */
	public void showToast(String content, BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new PromptToastTask(this,content));
		}
	}

	/**
	 * Alertdialog
	 * 
	 * @param activity
	 * @param title
	 *            标题
	 * @param content
	 *            显示内容
	 * @param isTitleWhite
	 *            标题颜色 False:标题为红色
	 */
	public void showMessage(String title, String content, boolean isTitleWhite,
			DialogListener listener, BaseActivity activity,
			String btnContext) {

		// A display time of 0 leaves the message up until it is closed.
		this.showMessage(title, content, isTitleWhite, listener, activity,
				btnContext, 0);
	}

	/**
	 * Alertdialog
	 * 
	 * @param activity
	 * @param title
	 *            标题
	 * @param content
	 *            显示内容
	 * @param isTitleWhite
	 *            标题颜色 False:标题为红色
	 * @param displayTime
	 *            显示时间
	 */
	public void showMessage(String title, String content, boolean isTitleWhite,
			DialogListener listener, BaseActivity activity,
			String btnContext, int displayTime) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new MessageTask(this,activity, title, isTitleWhite,
					content, btnContext, displayTime, listener));
		}
	}

	/**
	 * Loading消息对话框
	 * 
	 * @param showMessage
	 *            显示的消息
	 */
	public void showLoading(String showMessage, BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new PromptLoadingTask(this,showMessage));
		}
	}

	public void showConfirm(final String title, final String content,
			final String[] btntext, final boolean textAlginLeft,
			final ConfirmListener listener, final BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new DialogTask(this,activity,title,textAlginLeft,content,btntext,listener));
		}
	}
}
