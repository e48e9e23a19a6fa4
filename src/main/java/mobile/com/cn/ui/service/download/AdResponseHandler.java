/*
 * Handles the ad-list reply for SplashDownloadService. It takes the first ad and downloads its
 * picture to img/splash.jpg only when the ad's update time differs from the saved one and its
 * picture URL is not blank. Every other outcome stops the service: an empty reply, an unchanged
 * ad, an error or a failure response. Before calling downloadSplash it writes splashTime and
 * downloader into the service, since that method relies on both.
 */
package mobile.com.cn.ui.service.download;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.download.FileDownloader;
import com.alnevex.nutil.download.FileStorage;
import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseAdvertisement;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.ui.model.AdPicModel;

class AdResponseHandler extends GsonHttpResponseHandler {

    final SplashDownloadService service;

    AdResponseHandler(SplashDownloadService service, TypeToken<ResponseAdvertisement> type) {
        super(type);
        this.service = service;
    }

    public void handleAdvertisement(ResponseAdvertisement result) {
        if (null == result || null == result.retData || result.retData.isEmpty()) {
            service.stopSelf();
            return;
        }

        AdPicModel adModel = result.retData.get(0);

        Logger.debug("WTF", "SplashPath:" + FileStorage.getFilePath(service, "img/splash.jpg"));
        Logger.debug("WTF", "SplashFile:" + adModel.pic);

        // Matching the saved string means this picture is already on disk; a null updatetime never
        // matches, so it goes on to the picture check.
        if (service.getLastSplashTime().equals(adModel.updatetime) ||
                null == adModel.pic || adModel.pic.trim().isEmpty()) {
            service.stopSelf();
            return;
        }

        // Kept only in memory here; SplashDownloadListener persists it once the file is complete.
        service.splashTime = adModel.updatetime;
        service.downloader = new FileDownloader(adModel.pic, "img/splash.jpg",
                service);
        service.downloadSplash();
    }

    @Override
    public void onSuccess(Object result) {
        handleAdvertisement((ResponseAdvertisement) result);
    }

    @Override
    public void onError(Exception ex) {
        service.stopSelf();
    }

    @Override
    public void onFail(ResponseBase responseBase) {
        service.stopSelf();
    }

}
