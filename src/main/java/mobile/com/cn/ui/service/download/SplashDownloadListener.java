package mobile.com.cn.ui.service.download;

import com.alnevex.nutil.download.DownloadListener;

class SplashDownloadListener extends DownloadListener {

    final SplashDownloadService service;

    SplashDownloadListener(SplashDownloadService service) {
        this.service = service;
    }

    @Override
    public void onComplete(String url, String path, long downloadProgress, long totalSize) {
        // A complete file saves its ad time and stops the service; an incomplete one calls downloadSplash again,
        // which counts against the attempt limit.
        if (downloadProgress == totalSize) {
            service.saveLastSplashTime();
            service.stopSelf();
        } else {
            service.downloadSplash();
        }
    }

}
