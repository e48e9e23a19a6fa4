package mobile.com.cn.ui.service.download;

import android.app.Service;

/**
 * A service that downloads one file; BaseDownloadListener calls startDownload again while the file
 * is incomplete and stops the service once it is complete.
 */
abstract class BaseDownloadService extends Service {

    /**
     * May run several times for one file, once for each incomplete attempt.
     */
    abstract void startDownload();

}
