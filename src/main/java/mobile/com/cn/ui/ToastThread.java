/*
 * Shows the crash notice toast from a background thread started by CrashHandler, reading the
 * context that CrashHandler stores.
 */
package mobile.com.cn.ui;

import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

class ToastThread extends Thread {
    final CrashHandler crashHandler;

    ToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        // Toast needs a Looper on the calling thread, so one is prepared before the toast is made.
        Looper.prepare();
        Log.d("AppUncaughtException", "handleException : Toast");
        Toast.makeText(
                crashHandler.context,
                "很抱歉,程序出现异常,异常信息已被记录,期待我们更好的改进，程序即将退出.", Toast.LENGTH_SHORT).show();

        // Blocks this thread to handle the toast's messages; the thread ends only when the process
        // is killed.
        Looper.loop();
    }
}
