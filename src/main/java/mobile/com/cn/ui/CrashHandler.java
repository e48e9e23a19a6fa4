/*
 * Catches every uncaught exception in the process once register has replaced the default handler
 * and saved the previous one. For a non-null throwable it starts a ToastThread, collects version
 * and Build fields into deviceInfo, and joins them with the stack traces. It then logs the report,
 * passes it to saveLog and sends it once per process through BaseController. It waits two seconds,
 * finishes activities through AppExitManager and kills the process. register must run before any
 * crash, because the report upload and the toast use the stored context.
 */
package mobile.com.cn.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.alnevex.nutil.stack.AppExitManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.com.cn.ui.http.controller.BaseController;
import mobile.com.cn.ui.http.query.SendLogCatModel;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly at class load, so getInstance normally returns this object.
     */
    private static CrashHandler instance = new CrashHandler();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Set on the first report and never reset, so later crashes in the same process are logged but
     * not uploaded again.
     */
    private boolean sendingLogCat = false;

    /**
     * 获取CrashHandler 实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }


    public void register(Context context) {
        this.context = context;
        // The earlier handler is saved before this one replaces it, so a null throwable can still
        // be passed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 收集设备参数信息
     *
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing version name is stored as the text "null" so that every map value is
                // non-null.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        Field[] fields = Build.class.getDeclaredFields();
        // Reads each declared field of Build through reflection with a null receiver. A field
        // whose read or toString throws, for example a null value, is skipped silently.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            Log.d("AppUncaughtException", "handleException : null--");
            return false;
        }
        Log.d("AppUncaughtException", "handleException :" + ex);

        // Started before the report is built, so the notice shows while collection and upload run
        // on this thread.
        new ToastThread(this).start();

        // 收集设备参数信息
        collectDeviceInfo(context);
        reportCrash(ex);

        return true;
    }

    private String reportCrash(Throwable ex) {
        String fileName = null;
        StringBuffer sb = new StringBuffer();
        // Keys come out in HashMap order, which is not fixed; each entry becomes one "key=value"
        // line ahead of the traces.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");

        }
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        Log.e("错", result);
        sb.append(result);
        saveLog(sb.toString());
        Log.d("AppUncaughtException", "isSendLogCat :" + sendingLogCat);
        if (!sendingLogCat) {
            sendingLogCat = true;
            SendLogCatModel logCatModel = new SendLogCatModel();
            logCatModel.log = sb.toString();
            BaseController controller = new BaseController("sys");
            // The report is sent as the log field of SendLogCatModel to the "uploadCrashLog"
            // action of the "sys" controller.
            controller.doHttpBaseTask("uploadCrashLog", logCatModel, context, null);
        }
        return fileName;
    }

    protected void saveLog(String log) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only a null throwable makes handleException return false. So a non-null throwable, or a
        // null one with no earlier handler, takes the exit branch.
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            Log.d("AppUncaughtException", "uncaughtException ");
            defaultHandler.uncaughtException(thread, ex);

        } else {
            // 退出程序
            try {
                // The two-second pause before killing the process gives the toast thread and the
                // upload time to run.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e("崩溃性质异常", "error : ", e);
            }
            Log.d("AppUncaughtException", "killProcess ");
            AppExitManager.getInstance().finishAllExcept((List) null);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
