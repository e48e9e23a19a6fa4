package com.alnevex.nutil.base;

import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the crash toast on a new thread that prepares its own Looper, because Toast needs one.
 */
class ToastThread extends Thread{
	
	final CrashHandler crashHandler;
	
	ToastThread(CrashHandler crashHandler){
		this.crashHandler = crashHandler;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.context, "很抱歉,程序出现异常,异常信息已被记录,期待我们更好的改进，程序即将退出.", Toast.LENGTH_SHORT).show();
		// loop never returns, so this thread stays alive until the process is killed.
		Looper.loop();
	}

}
