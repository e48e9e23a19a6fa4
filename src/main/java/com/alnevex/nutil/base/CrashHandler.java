package com.alnevex.nutil.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Global uncaught-exception handler: shows a toast, logs device info and the stack trace, then
 * restarts the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();

	Context context;

	private Thread.UncaughtExceptionHandler defaultHandler;
	private Map<String, String> extras = new HashMap<String, String>();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	public static CrashHandler getInstance() {
		if (instance == null) 
			instance = new CrashHandler();
		return instance;
	}
	
	/**
	 * Device info, the stack trace and every cause are gathered, but only the trace text reaches
	 * Log and onLog.
	 */
	private void writeLog(Throwable ex, String msg) {
		StringBuffer sb = new StringBuffer();
		if (this.extras != null) {
			for (Map.Entry<String, String> entry : this.extras.entrySet()) {
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				sb.append(key + "=" + value + "\n");
			}
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
			cause.printStackTrace(printWriter);
		}
		printWriter.close();
		String exString = writer.toString();
		Log.e("错", exString);
		sb.append(exString);
		onLog(exString);
	}

	private boolean handleException(Throwable ex) {
		if (ex == null)
			return false;

		// The toast runs on its own looper thread, because the crashed thread may not be able to
		// show UI.
		new ToastThread(this).start();

		collectDeviceInfo(this.context);
		writeLog(ex, "Error");
		return true;
	}

	public void init(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	protected void onLog(String log) { }

	public void collectDeviceInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			// Flag value 1 requests package activities, but only the version fields are read.
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 1);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				
				this.extras.put("versionName", versionName);
				this.extras.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) { }
		
		// Copies every Build constant by reflection; fields that fail to read or are null are
		// skipped.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields)
			try {
				field.setAccessible(true);
				this.extras.put(field.getName(), field.get(null).toString());
			} catch (Exception e) { }
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException is false only for a null throwable; only then does the previous default
		// handler get the crash.
		if ((!handleException(ex)) && (this.defaultHandler != null)) {
			this.defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The wait gives the crash toast time to appear before the app relaunches and the
				// process is killed.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				Log.e("崩溃性质异常", "error : ", e);
			}
			Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(
					this.context.getPackageName());
			this.context.startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
