/*
 * Gson type token for ResponseAdvertisement, subclassed so its generic type survives erasure; it
 * also holds the service.
 */
package mobile.com.cn.ui.service.download;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseAdvertisement;

class AdTypeToken extends TypeToken<ResponseAdvertisement> {

    final SplashDownloadService service;
    AdTypeToken(SplashDownloadService service) {
        this.service = service;
    }

}
