/*
 * Same upload path as CapturePhotoCallback: shows a loading indicator, keeps the picked path for
 * PicUpdateSuccessTask, Base64-encodes the bitmap into userModel.pic and sends updateUser.
 */
package mobile.com.cn.ui.ui.activity;

import android.graphics.Bitmap;

import com.alnevex.nutil.dialog.Analytics;
import com.alnevex.nutil.image.ImageCallback;

import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.util2.BitmapUtils;

class PickPhotoCallback extends ImageCallback {

    final UserActivity activity;


    PickPhotoCallback(UserActivity activity1) { this.activity = activity1; }

    @Override
    public void onImageSelected(final String path, Bitmap bitmap) {
        Analytics.getInstance().showLoading("", activity, null);

        activity.picPath = path;
        // 37 selects the avatar branch in PicUpdateSuccessTask, the one that dismisses the loading
        // indicator.
        activity.changeType = 37;
        activity.userModel.pic = BitmapUtils.bitmapToBase64(bitmap);
        UserController.getInstance().doHttpTask("updateUser", activity.userModel, activity, activity.updateHandler);
    }


}
