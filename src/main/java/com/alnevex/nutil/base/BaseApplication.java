package com.alnevex.nutil.base;

import android.app.Application;

/**
 * Installs the crash handler as soon as the application starts, before any activity runs.
 */
public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
	}
}
