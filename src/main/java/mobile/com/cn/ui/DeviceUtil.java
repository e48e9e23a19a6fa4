/*
 * Static device and app helpers: dp/sp to pixels, screen metrics, version name and code, a UUID
 * built from telephony and settings IDs, name and email checks, two string reshapers, carrier
 * mapping and a width count where CJK characters count as 2. The public packageManager and
 * packageInfo fields are overwritten by each version lookup.
 */
package mobile.com.cn.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {

    /**
     * Shared static state: getAppVersionCode and getAppVersionName replace both fields on each
     * call.
     */
    public static PackageManager packageManager = null;
    public static PackageInfo packageInfo = null;

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive results to nearest: 11dp at density 1.5
        // gives 16.5 + 0.5 = 17.
        return (int) (dp * density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context activity) {
        int screenWidth = 0;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;

    }

    public static int getScreenHeight(Context activity) {
        int screenHeight = 0;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    public static int getDensityDpi(Context activity) {
        int screenDensityDpi = 0;
        screenDensityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        return screenDensityDpi;
    }

    public static String getDeviceModel(Context context) {
        return android.os.Build.MODEL;
    }

    public static String getSystemVersion(Context context) {
        String ver = "系统版本:" + Build.VERSION.RELEASE + "" + ",SDK版本:" + Build.VERSION.SDK_INT;
        return ver;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Stays 0 when the package lookup throws NameNotFoundException.
        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 由设备号、SIM卡序列号和ANDROID_ID生成设备UUID
     */
    public static String getDeviceUuid(Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Concatenating with "" turns a null ID into the text "null", so hashCode below never
        // meets a null.
        final String tmDevice = "" + tm.getDeviceId();

        final String tmSerial = "" + tm.getSimSerialNumber();

        final String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        // The high 64 bits come from the Android ID hash. The low 64 bits put the device ID hash
        // in the upper half and OR in the SIM serial hash, so the same three inputs always give
        // the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

        return deviceUuid.toString();

    }

    public static boolean isValidName(String name) {

        // Accepts one or more ASCII letters, digits, underscores or characters in the U+4E00 to
        // U+9FA5 range; an empty name fails because of "+".
        String regex = "^[\u4E00-\u9FA5_a-zA-Z0-9]+$";
        return name.matches(regex);
    }

    public static boolean isEmail(String mail) {
        return mail.matches("^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$");
    }


    /**
     * 获得app版本描述
     */
    public static String getAppVersionLabel(Context context) {
        String versionName = getAppVersionName(context);
        // With BUILD_TYPE 2, name "1.2" and code 5, this returns "1.2测试版5". Value 3, which
        // BuildMode sets, returns the plain name, and any other value appends "研发版" and the code.
        switch (BuildMode.BUILD_TYPE) {
            case 2: {
                versionName += "测试版" + getAppVersionCode(context);
                break;
            }
            case 3:
                break;
            default: {
                versionName += "研发版" + getAppVersionCode(context);
                break;
            }
        }
        return versionName;
    }

    public static String stripTrailingParentheses(
            final String line) {
        // Matches a trailing "(left--right)" group at the end of the line, where each side may
        // hold one nested parenthesised part. For example, "Name (a--b)" becomes "Name ".
        final String  regex = "(\\([^()]+?|\\([^()]+?\\([^()]+?\\)|\\([^()]+?\\([^()]+?\\)[^()]+?)--([^()]+?\\)|[^()]+?\\([^()]+?\\)[^()]+?\\)|[^()]+?\\([^()]+?\\)\\))$";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(line);
        // String.replace removes every occurrence of the matched text, not only the trailing one.
        return matcher.find() ? line.replace(matcher.group(0), "") : line;
    }
    /**
     * 将\n换行 替换成回车
     */
    public static String normalizeNewlines(final String lines) {
        String result = "";
        // The regex matches a literal backslash followed by n, not a newline. split drops trailing
        // empty pieces, so "a\n" written as two characters becomes just "a".
        String [] newLines = lines.split("\\\\n");
        for(int i=0; i<newLines.length; i++){
            result += newLines[i] + (i == newLines.length -1 ? "" : "\n");
        }
        return result;
    }
    /**
     * 运营商类型(1:联通,2:电信,3:移动)
     * @param context 上下文
     * @return 类型代码
     */
    public static int getCarrierType(Context context) {
        // Stays 0 when the SIM operator string is null or matches none of the listed codes.
        int type = 0;

        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String op = telManager.getSimOperator();
        if (op != null) {
            // Three operator strings map to 3, one maps to 1 and one maps to 2, matching the type
            // codes in the doc comment above.
            if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
                type = 3;
            } else if (op.equals("46001")) {
                type = 1;
            } else if (op.equals("46003")) {
                type = 2;
            }
        }

        return type;
    }

    /**
     * 计算字符串的长度（中文占两个字节）
     *
     * @param str 要计算的字符串
     * @return 字符串的字节数（中文占2个字节）
     */
    public static int getCharLength(String str) {
        // Each UTF-16 unit is checked on its own. For example, "ab中" counts 1 + 1 + 2 = 4, and
        // characters outside U+4E00 to U+9FA5 count 1.
        int valueLength = 0;
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < str.length(); i++) {
            /* 获取一个字符 */
            String temp = str.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches("[\u4E00-\u9FA5]")) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }
}
