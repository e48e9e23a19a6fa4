package mobile.com.cn.ui.service.download;

import com.alnevex.nutil.download.DownloadListener;

class SplashDownloadListener extends DownloadListener {

    final SplashDownloadService service;

    SplashDownloadListener(SplashDownloadService service) {
        this.service = service;
    }

    @Override
    public void onProgress(String url, String path, long downloadProgress, long totalSize) {
        // Completion stops the service; any other progress report calls downloadSplash again,
        // which counts against the attempt limit.
        if (downloadProgress == totalSize) {
            service.stopSelf();
        } else {
            service.downloadSplash();
        }
    }

}
