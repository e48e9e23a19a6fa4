/*
 * Android service that, when created, gives its application context to the PushSocketServer
 * singleton and starts that thread, which in turn starts the push client. A start command only
 * records a debug flag and asks to be restarted. stopService disconnects the push client.
 */
package com.alnevex.nutil.gcipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.LocalSocket;
import android.os.IBinder;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseService;

public class GciPushService extends BaseService {

	private boolean debugEnabled =false;
	private LocalSocket localSocket=null;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Logger.error("Tag", "服务创建");
		super.onCreate();
		acquireWakeLock();
	}

	private void acquireWakeLock() {
		// The context must be set before start(), because the server thread passes it on to
		// PushClient.start.
		PushSocketServer.getInstance().context = getApplicationContext();
		PushSocketServer.getInstance().start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.error("Tag", "服务启动");
		// A sticky restart can deliver a null intent; the exception that follows is ignored and
		// the flag keeps its previous value.
		try {
			this.debugEnabled = intent.getBooleanExtra("DeBug", false);
		} catch (Exception ex) {
		}
		return START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		PushClient.getInstance().stop();
		return super.stopService(name);
	}

	/**
	 * 广播接收者
	 */
	public static class GciPushBroadCarstReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

		}
	}
}
