/*
 * Holds build and environment type numbers, both set to 3 at class load.
 */
package mobile.com.cn.ui;

public class BuildMode
{
  public static int BUILD_TYPE;
  public static int ENV_TYPE;

  static
  {
    ENV_TYPE = 3;
    BUILD_TYPE = 3;
  }
}
