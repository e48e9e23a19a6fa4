/*
 * A started service that refreshes the splash image. onStartCommand requests ads for position
 * 9999, and AdResponseHandler decides whether a new picture is needed. downloadSplash runs the
 * FileDownloader with SplashDownloadListener, which saves the ad's update time to preferences and
 * stops the service once the file is complete. The handler must set downloader and splashTime
 * before downloadSplash runs. hasSplash and the handler share the path img/splash.jpg under
 * FileStorage.
 */
package mobile.com.cn.ui.service.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alnevex.nutil.download.FileDownloader;
import com.alnevex.nutil.download.FileStorage;

import mobile.com.cn.ui.PreferenceHelper;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.controller.AdvertisementController;
import mobile.com.cn.ui.http.query.SendAdvertisement;
import mobile.com.cn.ui.http.response.ResponseAdvertisement;
import mobile.com.cn.ui.util2.BitmapUtils;

public class SplashDownloadService extends Service {

    private GsonHttpResponseHandler<ResponseAdvertisement> adHandler = new AdResponseHandler(this,
            new AdTypeToken(this));
    FileDownloader downloader;
    // update time of the ad being downloaded, saved once its picture is complete
    String splashTime;
    /**
     * Static, so the count carries across service starts within the same process.
     */
    private static int downloadAttempts = 0;

    final void downloadSplash() {
        // This is a post-increment, so the stored values 0 through 3 proceed and the value 4 stops
        // the service; that allows four download starts at most.
        if (downloadAttempts++ > 3) {
            this.stopSelf();
            return;
        }
        this.downloader.start(new SplashDownloadListener(this));
    }

    public static boolean hasSplash(Context context) {
        return BitmapUtils.isValidImage(SplashDownloadService.getSplashPath(context));
    }

    public static String getSplashPath(Context context) {
        return FileStorage.getFilePath(context, "img/splash.jpg");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestAd();
        // NOT_STICKY: if the process is killed, the service is not recreated until it is started
        // again.
        return Service.START_NOT_STICKY;
    }

    private void requestAd() {
        SendAdvertisement query = new SendAdvertisement();
        query.positoinid = "9999";
        AdvertisementController.getInstance().doHttpBaseTask("getAd", query, this, adHandler);
    }

    final String getLastSplashTime() {
        return PreferenceHelper.getInstance(this).getPreferences().getString("SplashLastTime", "");
    }

    final void saveLastSplashTime() {
        // commit writes synchronously, so the saved time is on disk before the service stops.
        PreferenceHelper.getInstance(this).getPreferences().edit().putString("SplashLastTime", splashTime).commit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
