package com.alnevex.nutil.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Service that keeps the CPU awake from creation and asks to be restarted after it is killed.
 */
public abstract class BaseService extends Service {
	
	private PowerManager.WakeLock wakeLock;

	private void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "");
			// The lock is created only once; later calls do nothing while a lock is held.
			if (wakeLock != null) {
				wakeLock.acquire();
			}
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	/**
	 * The lock is released in onDestroy, and here as well if it is still held when this object is finalized.
	 */
	@Override
	protected void finalize() throws Throwable {
		releaseWakeLock();
		super.finalize();
	}

	@Override
	public void onCreate() {
		acquireWakeLock();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		releaseWakeLock();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}
