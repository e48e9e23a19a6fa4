/*
 * Download callback bound to a BaseDownloadService. Completion is judged by comparing the
 * downloaded bytes with the total size, and no retry limit is kept here, so a download that keeps
 * ending short restarts every time.
 */
package mobile.com.cn.ui.service.download;

import com.alnevex.nutil.download.DownloadListener;

class BaseDownloadListener extends DownloadListener {

    final BaseDownloadService service;

    BaseDownloadListener(BaseDownloadService service) {
        this.service = service;
    }

    @Override
    public void onComplete(String url, String path, long downloadProgress, long totalSize) {
        // A finished download stops the service; an incomplete one calls startDownload.
        if (downloadProgress == totalSize) {
            service.stopSelf();
        } else {
            service.startDownload();
        }
    }

}
