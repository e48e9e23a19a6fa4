/*
 * Base listener for Tencent SDK replies. It parses the reply's string form as JSON into the given
 * type with the shared Gson, and it shows a toast for every outcome. It calls onResult only after
 * a successful parse, and subclasses override onResult. Cancellations and SDK errors only log and
 * show a toast.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.HttpConfig;
import com.alnevex.nutil.Logger;

class QqBaseListener<T> implements IUiListener {
	final QqLoginHelper helper;
	Class<T> responseType;

	public QqBaseListener(QqLoginHelper helper, Class<?> responseType) {
		this.helper = helper;
		// This is an unchecked cast, so the caller must pass the class matching T or fromJson
		// builds the wrong type.
		this.responseType = (Class<T>) responseType;
	}

	protected void onResult(T response) {
	}

	@Override
	public void onCancel() {
		Logger.error("WTF", "QQ登录取消");
		Toast.makeText(helper.activity.getApplicationContext(),
				R.string.errcode_cancel, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Object response) {
		T innerResponse = null;
		int msg = R.string.errcode_success;
		if (response != null) {
			Logger.info("WTF", "QQ登录Response:" + response.toString());
			// An empty string parses to null and is reported with the unknown-error message.
			innerResponse = HttpConfig.gson.fromJson(response.toString(),
					responseType);
			if (innerResponse != null) {
				Logger.info("WTF", "QQ登录获取信息成功");
				msg = R.string.errcode_success;
			} else {
				Logger.error("WTF", "QQ登录返回不能解析");
				msg = R.string.errcode_unknown;
			}
		} else {
			Logger.error("WTF", "QQ登录返回为空");
			msg = 2131427417;
		}
		Toast.makeText(helper.activity.getApplicationContext(), msg,
				Toast.LENGTH_LONG).show();
		// msg still holds the success string only after a non-null parse, so onResult receives the
		// parsed object.
		if (msg == R.string.errcode_success) {
			onResult(innerResponse);
		}
	}

	@Override
	public void onError(UiError e) {
		Logger.error("WTF", "QQ登录错误：" + e.errorDetail);
		int msg = R.string.errcode_unknown;
		Toast.makeText(helper.activity.getApplicationContext(), msg,
				Toast.LENGTH_LONG).show();
	}

}
