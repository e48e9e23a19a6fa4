// Stand-in for the QQ open SDK's file tracer, as used by the decompiled logger f: appends each
// message as a line to "<root>/<day><ext>".
package com.tencent.open.a;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class a_2 {
	private final b config;
	private Writer writer;

	public a_2(b config) {
		this.config = config;
	}

	public synchronized void b(int level, Thread thread, long time, String tag, String msg, Throwable t) {
		try {
			if (writer == null) {
				config.root.mkdirs();
				String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
				writer = new FileWriter(new File(config.root, day + config.fileExt), true);
			}
			writer.write(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)) + " " + level
					+ " [" + thread.getName() + "] " + tag + ": " + msg + (t == null ? "" : " " + t) + "\n");
		} catch (IOException e) {
			writer = null;
		}
	}

	/** Flush. */
	public synchronized void a() {
		try {
			if (writer != null) {
				writer.flush();
			}
		} catch (IOException e) {
			writer = null;
		}
	}

	/** Quit. */
	public synchronized void b() {
		try {
			if (writer != null) {
				writer.close();
			}
		} catch (IOException e) {
			// nothing left to write to
		}
		writer = null;
	}
}
