/*
 * Receives request outcomes. A true return from OnComplete or OnHttpError suppresses
 * HttpResponseHandler's default handling.
 */
package com.alnevex.nutil.http.transport;

public interface HttpCallback {
    void OnReponse(int code, String response);

    boolean OnComplete();

    boolean OnHttpError(Exception error);

    void OnTimeOutComfireCancel();
}
