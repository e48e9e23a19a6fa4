/*
 * Answers the retry dialog shown after a failed request. Confirm resends the same URL, body,
 * callback and message through the original HttpRequest, which shows the loading prompt again and
 * wraps a new handler. Cancel tells the caller's callback that the retry was declined.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.nutil.http.transport.HttpCallback;

class TimeoutRetryAction implements ConfirmListener
{
    final HttpResponseHandler handler;

    private final String url;
    private final Object body;
    private final BaseActivity activity;
    private final HttpCallback callback;
    private final String loadingMessage;

    TimeoutRetryAction(HttpResponseHandler handler, String url, Object body, BaseActivity activity, HttpCallback callback, String loadingMessage)
    {
        this.handler = handler;
        this.url = url;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
        this.loadingMessage = loadingMessage;
    }

    @Override
    public void onConfirm() {
        // Each confirm starts a new request, so a repeated failure brings up the dialog again.
        this.handler.request.sendMessage(this.url,this.body,this.activity,this.callback,this.loadingMessage);
    }

    @Override
    public void onCancel() {
        if(this.callback != null)
        {
            this.callback.OnTimeOutComfireCancel();
        }
    }
}
