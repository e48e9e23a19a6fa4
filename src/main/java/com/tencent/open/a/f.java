/*
 * A leveled logger behind one lazily created instance: each static method (b, a, e, c, d) passes a
 * fixed level number, a tag, a message and an optional throwable to the instance method a(int,
 * ...). That method always writes to e.a and also writes to the instance's a_2 writer when
 * d.a.a(c.b, level) allows it. The static c_3 is built once at class load over the File that c()
 * picks. b() releases the writer and drops the instance, so the next call builds a new instance
 * and writer.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

public class f
{
  /**
   * Shared by every instance: each new f wraps this same c_3 in its own a_2.
   */
  protected static final b c_3;
  /**
   * Set true whenever a new instance is created and cleared once the version line is written, so
   * the version line is written once per instance.
   */
  private static boolean d_3 = false;
  public static f a_3 = null;
  protected a_2 b_3 = new a_2(c_3);

  static
  {
    int i = c.m;
    long l = c.n;
    // This runs during class initialisation, so the storage check in c() happens once; later
    // storage changes do not move the log.
    File logFile = c();
    c_3 = new b(logFile, i, c.g, c.h, c.c, c.i, 10, c.e, l);
  }

  private f()
  {
  }

  public static final void b(String tag, String message)
  {
    a().a(2, tag, message, null);
  }

  public static final void a(String tag, String message, Throwable throwable)
  {
    a().a(2, tag, message, throwable);
  }

  public static final void e(String tag, String message)
  {
    a().a(16, tag, message, null);
  }

  public static final void b(String tag, String message, Throwable throwable)
  {
    a().a(16, tag, message, throwable);
  }

  public static f a()
  {
    // Double-checked creation: the outer check avoids locking once an instance exists, and the
    // inner check stops two racing threads from both creating one.
    if (a_3 == null)
    {
      synchronized (f.class)
      {
        if (a_3 == null)
        {
          a_3 = new f();
          d_3 = true;
        }
      }
    }
    return a_3;
  }

  protected static File c()
  {
    String path = c.d;
    d.c storageInfo = d.b.b();
    File logFile;
    // External storage is used only when d.b.b() returns info whose c() is above c.f; with null
    // info or too little space, the app's files directory is used.
    if (storageInfo != null && storageInfo.c() > c.f)
      logFile = new File(Environment.getExternalStorageDirectory(), path);
    else
      logFile = new File(Global.getFilesDir(), path);
    return logFile;
  }

  public static final void c(String tag, String message)
  {
    a().a(4, tag, message, null);
  }

  public static void b()
  {
    // Holding the class lock here keeps a() from creating a new instance until the old one is
    // released and dropped.
    synchronized (f.class)
    {
      f logger = a();
      logger.d();
      if (a_3 != null)
        a_3 = null;
    }
  }

  public static final void a(String tag, String message)
  {
    a().a(1, tag, message, null);
  }

  public static final void d(String tag, String message)
  {
    a().a(8, tag, message, null);
  }

  protected void d()
  {
    // The null check makes a second release a no-op, because b_3 is nulled after its a() and b()
    // calls.
    if (b_3 != null)
    {
      b_3.a();
      b_3.b();
      b_3 = null;
    }
  }

  // the first write after creation also records the package name and SDK version
  protected void a(int level, String tag, String message, Throwable throwable)
  {
    if (d_3)
    {
      String packageName = Global.getPackageName();
      // With an empty package name the flag stays set, so the version line is tried again on the
      // next call.
      if (!TextUtils.isEmpty(packageName))
      {
        String versionLine = packageName + " SDK_VERSION:2.9.4.lite";
        // Once the writer is released this returns early, so neither the version line nor the
        // current message is written, and d_3 stays true.
        if (b_3 == null)
          return;
        e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", versionLine, null);
        a_2 logger = this.b_3;
        Thread thread = Thread.currentThread();
        long time = System.currentTimeMillis();
        logger.b(32, thread, time, "openSDK_LOG", versionLine, null);
        d_3 = false;
      }
    }
    e.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
    if ((d.a.a(c.b, level)) && (b_3 != null))
      b_3.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
  }
}
