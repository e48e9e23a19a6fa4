/*
 * An IntentService whose handler never returns on its own. Every 30 seconds it calls
 * DaqDatabase.checkAndRecord, but only when the screen is interactive and the top running task
 * belongs to this app's package. The check and the sleep both run while holding the service's
 * monitor. The loop ends only when an exception reaches the outer catch, for example an
 * interruption during the sleep.
 */
package mobile.com.cn.ui.service.daq;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.alnevex.nutil.Logger;

import java.util.List;

public class DaqService extends IntentService {


    public DaqService() {
        super("DaqIntentService");
    }

    /**
     * 判断app是否在前台
     *
     * @param context
     * @return 如果在前端为true, 否则为false
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager = null;
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just the single most recent task; an empty list counts as background.
        List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
        boolean b = false;
        if (!tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            //前台
            Logger.info("WTF", "前台");
            b = true;
        } else {
            //后台
            Logger.info("WTF", "后台");
            b = false;
        }

        return b;
    }


    /**
     * 判断屏幕是否是亮的
     *
     * @param context
     */
    @SuppressLint("NewApi")
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn;
        // isInteractive exists from API 20; older versions fall back to isScreenOn.
        if (android.os.Build.VERSION.SDK_INT >= 20) {
            // 如果为true，则表示屏幕“亮”了， false则表示屏幕“暗”了。
            isScreenOn = pm.isInteractive();
        } else {
            isScreenOn = pm.isScreenOn();
        }
        Logger.info("WTF", "亮屏:" + isScreenOn);
        return isScreenOn;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            // The service itself becomes the context stored in the shared table instance.
            DaqDatabase dbhelper = DaqDatabase.getInstance(this);
            do {
                synchronized (this) {
                    try {
                        // only record while the screen is on and the app is in the foreground
                        if (isScreenOn(getApplicationContext()) && isAppInForeground(getApplicationContext())) {
                            dbhelper.checkAndRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 30 seconds is below the 40-second gap that checkAndRecord allows, so steady
                    // foreground use keeps extending one interval.
                    Thread.sleep(30000);
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
