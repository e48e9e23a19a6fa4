/*
 * Handles the version-check reply for ControlActivity. A successful reply with a newer version
 * code becomes an UpdateInfo, and VersionUpdateManager is asked to prompt the update. A failed
 * reply is passed to updateHandler as message 44 and an error as message 45, each for a toast.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.rawmodel.VersionCheckModel;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseVersionCheck;

import com.alnevex.nutil.version.UpdateInfo;
import com.alnevex.nutil.version.VersionUpdateManager;

class VersionCheckHandler extends GsonHttpResponseHandler {
    final ControlActivity activity;

    VersionCheckHandler(ControlActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    public void handleVersionCheck(ResponseVersionCheck response) {
        VersionCheckModel model = response.retData;
        // Only a strictly higher server version code prompts; an equal or lower code, or missing
        // retData, shows nothing. versioncode must parse as an integer, or Integer.valueOf throws.
        if(model != null && Integer.valueOf(model.versioncode).intValue() > DeviceUtil.getAppVersionCode(this.activity)) {
            UpdateInfo info = new UpdateInfo();
            info.downloadUrl = model.softurl;
            info.versionCode = Integer.valueOf(model.versioncode);
            // The name joins the two fields with no separator, so name "2.1" and code "21" give
            // "2.121".
            info.versionName = model.versionname + model.versioncode;
            info.releaseNotes = DeviceUtil.normalizeNewlines(model.updateinfo);
            VersionUpdateManager.getInstance().promptUpdate(this.activity, info);
        }
    }

    @Override
    public void onError(Exception e) {
        Message message = new Message();
        message.what = 45;
        this.activity.updateHandler.sendMessage(message);
    }

    @Override
    public void onFail(ResponseBase base) {
        // A failed reply is reported to the user as "no update" (44), not as an error.
        Message message = new Message();
        message.what = 44;
        this.activity.updateHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(Object result) {
        this.handleVersionCheck((ResponseVersionCheck)result);
    }
}
