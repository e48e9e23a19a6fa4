/*
 * Base for API requests. The model type picks a form-post or JSON-post transport, and sendMessage
 * passes the URL, body and timeout to that transport. The overload that takes an activity and a
 * message may show a loading prompt. It also wraps the caller's callback in an
 * HttpResponseHandler, which dismisses the loading view and offers a retry on error. The
 * three-argument overload sends with the raw callback and shows no prompt.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.Analytics;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.http.transport.FormPostTransport;
import com.alnevex.nutil.http.transport.HttpCallback;
import com.alnevex.nutil.http.transport.HttpTransport;
import com.alnevex.nutil.http.transport.JsonPostTransport;

public abstract class HttpRequest {
    public static final int MODEL_HTTP_POS = 1;
    public static final int MODEL_HTTP_POST_WEB_API = 2;

    private int api_model = 0;
    private HttpTransport server;
    private int _timeout;
    /**
     * When true, sendMessage shows the PromptDialogs loading dialog. When false, it shows the
     * Analytics one.
     */
    private boolean isMsg = false;

    public HttpRequest(int timeout,int modelType)
    {
        this(timeout,modelType,false);
    }

    public HttpRequest(int timeout,int modelType,boolean isLoading)
    {
        _timeout = timeout;
        api_model = modelType;
        isMsg = isLoading;
        // Any model other than MODEL_HTTP_POST_WEB_API falls back to a form post.
        switch (api_model)
        {
            case MODEL_HTTP_POS:
                server = new FormPostTransport();
                break;
            case MODEL_HTTP_POST_WEB_API:
                server = new JsonPostTransport();
                break;
            default:
                server = new FormPostTransport();
                break;
        }
    }

    public void sendMessage(String server_url, Object request_object,final BaseActivity activity, final HttpCallback listener,String message)
    {
        Logger.error("SendMessage");
        if(isMsg)
        {
            // Default loading text, replaced by message when message is non-empty. The dialog
            // shows only when both activity and message are non-null, so an empty message shows
            // this default.
            String loadingText = "数据提交中..";
            if(message != null && !"".equals(message))
                loadingText = message;
            if(activity != null&&message!= null) {
                PromptDialogs.getInstance().showLoading(loadingText,activity);
            }
        }
        else
        {
            if(message != null) {
                Analytics.getInstance().showLoading(message,activity,null);
            }
        }
        Logger.error("ShowLoading");
        // The handler keeps the URL, body and message so that a retry can resend the same request.
        server.send(server_url, request_object, new HttpResponseHandler(this, listener,activity,server_url,request_object,message), _timeout);
    }

    public void sendMessage(String server_url, Object request_object, HttpCallback listener)
    {
        server.send(server_url, request_object, listener, _timeout);
    }
}
