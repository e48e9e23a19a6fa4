// Stand-in for the QQ open SDK's log helpers, as used by the decompiled logger f: level filter
// (a) and external storage space (b, c).
package com.tencent.open.a;

import android.os.Environment;
import android.os.StatFs;

public class d {

	public static class a {
		public static boolean a(int filter, int level) {
			return (filter & level) == level;
		}
	}

	public static class b {
		/** The external storage, or null when none is mounted. */
		public static c b() {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				return null;
			}
			return new c(Environment.getExternalStorageDirectory().getPath());
		}
	}

	public static class c {
		private final String path;

		c(String path) {
			this.path = path;
		}

		/** Free bytes. */
		public long c() {
			return new StatFs(path).getAvailableBytes();
		}
	}
}
