/*
 * Builds signed JSON POST requests to "<base URL>/xxt_api/<group>/<endpoint>" and passes each
 * reply to a BaseHttpResponseHandler. Every public task method wraps the payload in a SendBase: it
 * stamps the current time, serializes device and location parameters into reqpara, serializes the
 * payload into data, and then signs, so sign must run after those fields are set. doHttpBaseTask
 * sends through its own JsonPostTransport and needs only a Context, while both doHttpTask
 * overloads go through httptask and the inherited sendMessage. In each path an HTTP 200 calls
 * onHttpCompleted with the raw body, and any other status or transport error calls onHttpError.
 */
package mobile.com.cn.ui.http.controller;

import android.content.Context;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.http.HttpRequest;
import com.alnevex.nutil.http.transport.HttpCallback;
import com.alnevex.nutil.http.transport.JsonPostTransport;

import mobile.com.cn.ui.http.BaseHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.query.SendBase;
import mobile.com.cn.ui.http.query.SendParametes;

public class BaseController extends HttpRequest {
	/**
	 * Group path segment set once by the constructor and placed between "/xxt_api/" and the
	 * endpoint in every URL; for example group "user" with endpoint "login" gives
	 * "<base>/xxt_api/user/login".
	 */
	String Function ;
	public  BaseController(String Function) {
		 
		// Gives HttpRequest a 10000 ms timeout and the web-API POST mode; this overload fixes the
		// last flag to false, and the other constructor lets the caller choose it.
		super(10000 , MODEL_HTTP_POST_WEB_API , false);
		this.Function=Function;
	 
	}
	public  BaseController(String Function, boolean isDouble) {
		
		super(10000 , MODEL_HTTP_POST_WEB_API , isDouble);
		this.Function=Function;
		 
	}
	/**
	 * Does not use sendMessage, so a plain Context is enough and no activity is needed; with a
	 * null handler the reply is only logged.
	 */
	public void doHttpBaseTask(final String function, Object object,Context context, final BaseHttpResponseHandler handler) {

		SendBase sendData = new SendBase();
		sendData.timestamp = System.currentTimeMillis();
		// reqpara is built from sendData.timestamp, so gpstime in the parameters equals the signed
		// timestamp.
		sendData.reqpara = HttpConfig.gson.toJson(SendParametes.getSendParametes(context,sendData.timestamp));
		sendData.data = HttpConfig.gson.toJson(object);
		sendData.sign(context);// 添加签名
		String url = HttpConfig.getUrl() + "/xxt_api/" +Function+"/"+ function;
		
		Logger.verbose("com.alnevex.xxt.http","QueryHttp:" + url);
		Logger.verbose("com.alnevex.xxt.http","netQuery:" + HttpConfig.gson.toJson(sendData));
		
		new JsonPostTransport().send(url, sendData,
				new HttpCallback() {

			@Override
			public void OnTimeOutComfireCancel() {

			}

			@Override
			public void OnReponse(int code, String content) {
				
				Logger.verbose("com.alnevex.xxt.http",Function+"/"+function+"--"+"netResult:" + content);

				if(handler != null){
					if(code == 200){
						handler.onHttpCompleted(content);
					}else{
						handler.onHttpError(new Exception("服务器出现异常: "+content));
					}
				}

			}

			@Override
			public boolean OnHttpError(Exception e) {
				Logger.error("com.alnevex.xxt.http", "netResult:" + e);
				
				if(handler != null)
					handler.onHttpError(e);
				return false;
			}

			@Override
			public boolean OnComplete() {
				return false;
			}
		}, 10000);
	
	}
	
	public void doHttpTask(String function, Object object,BaseActivity context,
			final BaseHttpResponseHandler handler) {

		// One timestamp value goes into both the envelope and the parameters, so the signed time
		// and gpstime stay equal.
		long timestamp = System.currentTimeMillis();
		SendBase sendData = new SendBase();
		sendData.timestamp = timestamp;
		sendData.reqpara = HttpConfig.gson.toJson(SendParametes.getSendParametes(context, timestamp));
		sendData.data = HttpConfig.gson.toJson(object);
		sendData.sign(context);// 添加签名
 		// Passes no dialog message and false, so sendMessage receives a null activity.
 		httptask(function, context, sendData, handler, null, false);
		
	}
	/** 自定义显示CircleProgressDialog的文字 */
	public void doHttpTask(String function, Object object,BaseActivity context,
			BaseHttpResponseHandler handler, String progressDialogMessage) {
		SendBase sendData = new SendBase();
		sendData.timestamp = System.currentTimeMillis();
		sendData.reqpara = HttpConfig.gson.toJson(SendParametes.getSendParametes(context, sendData.timestamp));
		sendData.data = HttpConfig.gson.toJson(object);
		sendData.sign(context);// 添加签名
		// true makes httptask hand the activity to sendMessage along with the caller's message.
		httptask(function, context, sendData, handler, progressDialogMessage, true);
	}
	
	private void httptask(final String function,final BaseActivity context,Object sendData,
			final BaseHttpResponseHandler handler,String progressDialogMessage,boolean isCircleProgressDialog) {
		
		String url = HttpConfig.getUrl() + "/xxt_api/" +Function+"/"+ function;
		Logger.verbose("com.alnevex.xxt.http","QueryHttp:" + url);
		Logger.verbose("com.alnevex.xxt.http","netQuery:" + HttpConfig.gson.toJson(sendData));

		// The activity is forwarded only when isCircleProgressDialog is true; otherwise null is
		// passed.
		sendMessage(url,sendData,(isCircleProgressDialog==false)?null:context, new HttpCallback() {

			@Override
			public void OnTimeOutComfireCancel() {

			}

			@Override
			public void OnReponse(int code, String content) {
				Logger.verbose("com.alnevex.xxt.http",Function+"/"+function+"--"+"netResult:" + content);

				// Only status 200 counts as success. Any other code becomes an exception that
				// carries the response body, and a null handler is skipped in both cases.
				if(code == 200){
					if(handler != null)
						handler.onHttpCompleted(content);
				}else{
					if(handler != null)
						handler.onHttpError(new Exception("服务器出现异常: "+content));
				}

			}

			@Override
			public boolean OnHttpError(Exception e) {
				Logger.error("com.alnevex.xxt.http", "netResult:" + e);
				
				if(handler != null)
					handler.onHttpError(e);
				return false;
			}

			@Override
			public boolean OnComplete() {
				return false;
			}

		} ,progressDialogMessage);
	}
	
}
