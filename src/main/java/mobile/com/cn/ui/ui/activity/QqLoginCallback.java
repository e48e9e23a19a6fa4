/*
 * Callback from the QQ login flow: once the avatar bitmap arrives, it submits the third-party user
 * through the login activity and does not use the bitmap.
 */
package mobile.com.cn.ui.ui.activity;

import android.graphics.Bitmap;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;

class QqLoginCallback implements BitmapCallback {
    final QqLoginClick handler;

    QqLoginCallback(QqLoginClick handler) {
        this.handler = handler;
    }

    @Override
    public void onAvatarLoaded(Bitmap bitmap) {
        this.handler.activity.submitThirdUser();
    }
}
