/*
 * Loads one of two native libraries, picking by BuildMode.BUILD_TYPE, and exposes a single
 * instance. Creating that instance stores the application context in AppUtil.mcontext, then runs
 * initJNI once and caches its string for getCachedResult.
 */
package gci.com.cn.ui;

import android.content.Context;

import com.alnevex.nutil.AppUtil;

import mobile.com.cn.ui.BuildMode;

public class JniClient
{
  private static JniClient instance = null;
  /**
   * Stays "" until the first getInstance call finishes initJNI.
   */
  private static String initResult = "";

  static
  {
    // Runs once when the class loads: value 3 loads "xxtjni" and any other value loads
    // "xxtjniDbug".
    if (BuildMode.BUILD_TYPE == 3)
      System.loadLibrary("xxtjni");
    else
      System.loadLibrary("xxtjniDbug");
  }

  /**
   * The initJNI result is computed once and cached for getCachedResult; callers on several threads wait for it.
   */
  public static synchronized JniClient getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new JniClient();
      AppUtil.mcontext = context.getApplicationContext();
      initResult = instance.initJNI(context);
    }
    return instance;
  }

  public String getCachedResult()
  {
    return initResult;
  }

  public native String getSignData(String first, String second);

  public native String initJNI(Context context);
}
