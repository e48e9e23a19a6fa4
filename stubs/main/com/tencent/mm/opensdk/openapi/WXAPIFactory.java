// Stand-in for the WeChat open SDK's WXAPIFactory and the WeChat app (sign-in): there is no WeChat
// app, so a sign-in request is answered at once, as WeChat does, by starting the app's
// <package>.wxapi.WXEntryActivity with the auth code the run set up with setAuthCode (the code
// the stand-in server exchanges for the user's token) or, with none, with "user cancelled".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {

	private static String authCode;

	/** Sets up (or, with null, removes) the auth code WeChat grants to a sign-in request. */
	public static void setAuthCode(String code) {
		authCode = code;
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof SendAuth.Req)) {
					return false;
				}
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("errCode", authCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
				intent.putExtra("code", authCode);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL);
				resp.code = intent.getStringExtra("code");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
