// Stand-in for the QQ open SDK's logcat tracer, as used by the decompiled logger f.
package com.tencent.open.a;

import android.util.Log;

public class e {
	public static final e a = new e();

	public void b(int level, Thread thread, long time, String tag, String msg, Throwable t) {
		int priority = level >= 16 ? Log.ERROR : level >= 8 ? Log.WARN : level >= 4 ? Log.INFO : level >= 2 ? Log.DEBUG : Log.VERBOSE;
		Log.println(priority, tag, msg + (t == null ? "" : "\n" + Log.getStackTraceString(t)));
	}
}
