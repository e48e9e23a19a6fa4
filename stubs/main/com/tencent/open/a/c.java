// Stand-in for the QQ open SDK's log settings, as read by the decompiled logger f.
package com.tencent.open.a;

public class c {
	/** File trace level filter: 60 lets levels 4, 8, 16 and 32 into the file and leaves out levels 1 and 2. */
	public static int b = 60;
	public static String c = "OpenSDK.File.Tracer";
	public static String d = "Tencent/OpenSDK/Logs";
	public static String e = ".OpenSDK.log";
	/** Free external bytes needed to log there. */
	public static long f = 8388608;
	public static int g = 262144;
	public static int h = 8192;
	public static long i = 10000;
	public static int m = 24;
	public static long n = 604800000;
}
