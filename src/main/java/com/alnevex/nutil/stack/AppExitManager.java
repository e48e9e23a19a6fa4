/*
 * Keeps a process-wide list of registered activities in registration order and uses it to find the
 * topmost live activity, to start activities from it and to finish all but chosen activity
 * classes. Registration, removal and the walks over the list synchronize on the list itself. The
 * resumed activity is tracked separately through setCurrentActivity.
 */
package com.alnevex.nutil.stack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.BaseGciActivtiyGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * APP退出管理
 */
public class AppExitManager {

	private LinkedList<BaseActivity> activities = new LinkedList<BaseActivity>();
	private BaseActivity currentActivity = null;
	private BaseActivity lastActivity = null;
	private Context context = null;
	private Context applicationContext = null;

	private AppExitManager() {
	}

	private static AppExitManager instance;

	public static AppExitManager getInstance() {
		if (instance == null) {
			instance = new AppExitManager();
		}
		return instance;
	}

	public void startActivity(Intent intent) {
		// Needs at least one registered, non-finishing activity, since getTopActivity returns null
		// otherwise.
		getTopActivity().startActivity(intent);
	}

	public void register(BaseActivity activity) {

		synchronized (activities) {
			// Keeps the application context of the first activity registered.
			if (this.applicationContext == null) {
				this.applicationContext = activity.getApplicationContext();
			}
			activities.add(activity);
		}
	}

	public void finishAllExcept(List<String> exceptions) {
		if (exceptions == null) {
			exceptions = new ArrayList<String>();
		}
		synchronized (activities) {
			for (int i = 0; i < activities.size(); i++) {
				// Matches by fully qualified class name; a null list counts as empty, so every
				// registered activity is finished.
				if (!exceptions.contains(activities.get(i).getClass().getName()))
					activities.get(i).finish();
			}
		}

	}

	public BaseActivity getTopActivity() {
		if (activities.size() > 0) {
			synchronized (activities) {
				// Walks from the most recently registered end and returns the first activity not
				// finishing, or its parent when that parent is a BaseGciActivtiyGroup.
				for (int i = activities.size() - 1; i >= 0; i--) {
					if (activities.get(i) != null
							&& !activities.get(i).isFinishing()) {
						// 嵌套ActivtiyGroup处理
						BaseActivity temp = activities.get(i);
						Activity tempParent = temp.getParent();
						if (tempParent != null
								&& BaseGciActivtiyGroup.class
										.isAssignableFrom(tempParent.getClass())) {
							return (BaseActivity) tempParent;
						}
						return temp;
					}
				}
			}
		}
		return null;
	}

	public void unregister(BaseActivity activity) {

		synchronized (activities) {
			if (activities.size() > 0) {
				activities.remove(activity);
				// Logs the remaining count at error level under tag T.
				Log.e("T", activities.size() + "");
			}
		}
	}

	/**
	 * The resumed activity; null while every activity is paused.
	 */
	public BaseActivity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(BaseActivity currentActivity) {
		this.currentActivity = currentActivity;
	}
}
