/*
 * Handles the reply to the usage upload: a parsed reply with retcode 0 clears the usage table,
 * while any other reply or an HTTP error leaves the rows in place, so a later check uploads them
 * again.
 */
package mobile.com.cn.ui.service.daq;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.http.BaseHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.response.ResponseBase;

class UploadResponseHandler extends BaseHttpResponseHandler {
    final DaqDatabase database;

    UploadResponseHandler(DaqDatabase database) {
        this.database = database;
    }

    @Override
    public void onHttpCompleted(String result) {
        ResponseBase resp = HttpConfig.gson.fromJson(result, ResponseBase.class);
        if (null != resp && 0 == resp.retcode) {
            // clear database;
            Logger.info("WTF", "上传成功");
            database.clearRecords();
        } else {
            Logger.info("WTF", "上传失败");
            return;
        }
    }

    @Override
    public void onHttpError(Exception ex) {
        ex.printStackTrace();
    }
}
