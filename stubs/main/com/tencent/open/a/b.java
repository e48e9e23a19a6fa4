// Stand-in for the QQ open SDK's file-tracer settings, as built by the decompiled logger f.
package com.tencent.open.a;

import java.io.File;

public class b {
	final File root;
	final String fileExt;

	public b(File root, int blockCount, int blockSize, int bufferSize, String threadName, long interval,
			int priority, String fileExt, long keepPeriod) {
		this.root = root;
		this.fileExt = fileExt;
	}
}
