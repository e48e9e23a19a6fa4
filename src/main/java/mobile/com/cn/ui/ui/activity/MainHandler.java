/*
 * Handler for the main activity's messages. Message 30 starts a version check. Message 31 opens
 * the string in obj as a VIEW intent, as sent after a QR scan. Other values are ignored.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alnevex.nutil.Logger;

class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 检查更新
		case 30:
			activity.checkVersion();
			break;
			// 打开二维码中的链接
		case 31:
			// Any exception here, such as a non-string obj or no activity able to handle the URI,
			// is caught and shown as a short toast saying the code cannot be handled.
			try {
				// A null obj is skipped silently.
				if (msg.obj != null) {
					String url = (String) msg.obj;
					Logger.info("WTF", url);
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					activity.startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity.getApplicationContext(),
						"该二维码暂时无法处理", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
