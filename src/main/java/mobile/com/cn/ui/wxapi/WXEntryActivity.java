package mobile.com.cn.ui.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import mobile.com.cn.ui.thirdLogin.weixin.WeixinLoginClient;

/**
 * WeChat answers the login request here (the SDK finds this activity by its name); the auth code
 * is handed to the current WeixinLoginClient and this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeixinLoginClient client = WeixinLoginClient.getInstance();
		// Without a current client the intent is not handled.
		if (client != null) {
			client.handleIntent(getIntent(), this);
		}
		// This activity shows nothing and closes at once.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		WeixinLoginClient client = WeixinLoginClient.getInstance();
		// Only a successful SendAuth response carries a code; any other response type or error
		// code, a denial included, shows the cancel toast.
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			client.onAuthCode(((SendAuth.Resp) resp).code);
		} else {
			Toast.makeText(getApplicationContext(), "微信登录取消", Toast.LENGTH_SHORT).show();
		}
	}
}
