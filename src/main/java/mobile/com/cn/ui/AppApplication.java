/*
 * Installs CrashHandler as the process-wide default uncaught exception handler at application
 * start.
 */
package mobile.com.cn.ui;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler eh = CrashHandler.getInstance();
        eh.register(getApplicationContext());
    }


}
