/*
 * Callback from the Weibo login flow: once the avatar bitmap arrives, it submits the third-party
 * user through the login activity without using the bitmap.
 */
package mobile.com.cn.ui.ui.activity;

import android.graphics.Bitmap;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;

class WeiboLoginCallback implements BitmapCallback {
    final WeiboLoginClick handler;

    WeiboLoginCallback(WeiboLoginClick handler) {
        this.handler = handler;
    }

    @Override
    public void onAvatarLoaded(Bitmap bitmap) {
        this.handler.activity.submitThirdUser();
    }
}
