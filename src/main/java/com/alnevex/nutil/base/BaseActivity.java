package com.alnevex.nutil.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alnevex.nutil.base.listener.ActivityResultListener;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.stack.AppExitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that runs posted tasks on the main thread, routes activity results by request
 * code, and tracks the current loading view and dialog.
 */
public abstract class BaseActivity extends FragmentActivity {
	
	private List<Dialog> dialogs = new ArrayList<Dialog>();
	private List<View> views = new ArrayList<View>();
	private FilterableList<ActivityResultListener, Integer> resultListeners = 
			new RequestCodeList(this);
	
	Dialog dialog = null;
	View loadingView = null;
	private View tipView = null;
	
	private boolean resumed = true;
	
	private Handler handler = new MainHandler(this);
	
	/**
	 * Returns the previous dialog so the caller can dismiss it; this setter does not dismiss it.
	 */
	public Dialog setDialog(Dialog dialog) {
		Dialog old = this.dialog;
		this.dialog = dialog;
		return old;
	}
	
	public View setLoadingView(View loadingView) {
		View oldView = this.loadingView;
		this.loadingView = loadingView;
		return oldView;
	}
	
	/**
	 * Searches for a view, ignoring any exceptions.
	 * @param id id of the view.
	 * @return view or null if failed.
	 */
	public <T> T findView(int id) {
		T view = null;

		try {
			view = (T) findViewById(id);
		} catch (Exception e) { }

		return view;
	}
	
	public List<Dialog> getDialogs() {
		return dialogs;
	}

	/**
	 * Runs the task later on the handler's thread; errors thrown by perform go to the task's
	 * onError.
	 */
	public void postTask(ActivityTask task) {
		handler.obtainMessage(0, task).sendToTarget();
	}
	
	/**
	 * Only one listener per request code is allowed; returns false and keeps the existing one when
	 * the code is already taken.
	 */
	public boolean addResultListener(ActivityResultListener listener) {
		ActivityResultListener registered = resultListeners.findFirst(listener.getRequestCode());
		if (registered == null) {
			resultListeners.add(listener);
			return true;
		}
		return false;
	}
	
	public Dialog getDialog() {
		return dialog;
	}
	
	public View getLoadingView() {
		return loadingView;
	}
	
	@SuppressLint("NewApi")
	public void dismissLoading() {
		runOnUiThread(new DismissLoadingTask(this));
	}

	public void confirmExit() {
		PromptDialogs.getInstance().showConfirm("提示", "确定要退出系统吗？", null, false,
				new ConfirmExitListener(this), this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the first listener with this request code is called; unmatched results are ignored.
		ActivityResultListener listener = resultListeners.findFirst(requestCode);
		if (listener != null) {
			listener.onResult(resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppExitManager.getInstance().register(this);
	}
	
	@Override
	protected void onDestroy() {
		AppExitManager.getInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on pause so the exit manager never treats a paused activity as the current one.
		AppExitManager.getInstance().setCurrentActivity(null);
		this.resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppExitManager.getInstance().setCurrentActivity(this);
		this.resumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
