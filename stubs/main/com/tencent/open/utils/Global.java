// Stand-in for the QQ open SDK's Global: the application context the SDK runs in (set by the
// Tencent stand-in's createInstance).
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public class Global {

	private static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	public static File getFilesDir() {
		return context == null ? null : context.getFilesDir();
	}

	public static String getPackageName() {
		return context == null ? "" : context.getPackageName();
	}
}
