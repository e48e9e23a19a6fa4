/*
 * Handles the version-check response. When the server's version code is greater than the installed
 * app's, it builds an UpdateInfo from the response and asks VersionUpdateManager to prompt the
 * user. An equal or lower version, a missing retData, a failure or an error leads to nothing.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.version.UpdateInfo;
import com.alnevex.nutil.version.VersionUpdateManager;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.rawmodel.VersionCheckModel;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseVersionCheck;

class VersionCheckResponseHandler extends GsonHttpResponseHandler {
	final MainActivity activity;

	VersionCheckResponseHandler(MainActivity activity,
			Class<ResponseVersionCheck> jsonClass) {
		super(jsonClass);
		this.activity = activity;
	}

	public void checkVersion(ResponseVersionCheck bean) {
		VersionCheckModel raw = bean.retData;
		if (raw != null) {
			// versioncode arrives as text; Integer.valueOf throws NumberFormatException when it is
			// not a plain integer.
			int serverVersion = Integer.valueOf(raw.versioncode);
			int localVersion = DeviceUtil.getAppVersionCode(activity);
			// For example, server 12 against installed 11 shows the prompt; 11 against 11 does
			// not.
			if (serverVersion > localVersion) {
				UpdateInfo updateInfo = new UpdateInfo();
				updateInfo.downloadUrl = raw.softurl;
				updateInfo.versionCode = Integer.valueOf(raw.versioncode);
				// The display name is the version name with the code appended, so "1.2" and "12"
				// give "1.212".
				updateInfo.versionName = new StringBuilder(String.valueOf(raw.versionname))
						.append(raw.versioncode).toString();
				updateInfo.releaseNotes = DeviceUtil
						.normalizeNewlines(raw.updateinfo);
				VersionUpdateManager instance = VersionUpdateManager
						.getInstance();
				instance.promptUpdate(activity, updateInfo);
			}
		}
	}

	@Override
	public void onSuccess(Object content) {
		checkVersion((ResponseVersionCheck) content);
	}

	@Override
	public void onFail(ResponseBase bean) {
		// 完全不作显示
	}

	@Override
	public void onError(Exception error) {
		// 完全不作显示
	}
}
