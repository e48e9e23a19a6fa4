/*
 * Forwards toast, loading, confirm and selection requests to the given activity as posted task
 * objects, each built with a back-reference to this shared instance. Every public method does
 * nothing when the activity is null or already finishing, so late calls in the lifecycle are
 * dropped instead of touching a dying window. The confirm path goes through AnalyticsDialogTask,
 * which reads the screen size through getDisplay.
 */
package com.alnevex.nutil.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.nutil.control.ItemSelectListener;

import java.util.List;

public class Analytics {

	/**
	 * Created lazily by the first getInstance call and reused afterwards.
	 */
	private static Analytics instance;

	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	Toast toast = null;

	/**
	 * Package-private so AnalyticsDialogTask can size its dialog window from the host's default
	 * display.
	 */
	final Display getDisplay(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay();
	}

	/**
	 * toast 显示
	 * 
	 * @param content
	 */
	public void showToast(String content, BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new ToastTask(this,content));
		}
	}

	/**
	 * Loading消息对话框
	 * 
	 * @param showMessage
	 *            显示的消息
	 */
	public void showLoading(String showMessage, BaseActivity activity,
			ViewGroup viewgroup) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new LoadingTask(this,showMessage,viewgroup));
		}
	}

	public void showConfirm(final String title, final String content,
			final String[] btntext, final boolean textAlginLeft,
			final ConfirmListener listener, final BaseActivity activity) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new AnalyticsDialogTask(this,activity,title,textAlginLeft,content,btntext,listener));
		}
	}

	/**
	 * 选择对话框
	 * 
	 * @param dialog_title
	 *            选择框的标题
	 * @param list
	 *            选择项
	 */
	public void showSelect(BaseActivity activity, String dialog_title,
			final List<String> list, final ItemSelectListener<String> listener) {
		if (activity != null && !activity.isFinishing()) {
			activity.postTask(new SelectTask(this,dialog_title,list,listener));
		}
	}
}
