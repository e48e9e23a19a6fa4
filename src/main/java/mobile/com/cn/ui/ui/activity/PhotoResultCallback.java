/*
 * UserActivity registers one of these for each camera or gallery launch, tied to that launch's
 * request code. It decodes the picture from the uri first and from the extras second, then saves
 * it through saveAvatar. Only a saved path reaches the image callback, together with the bitmap.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.alnevex.nutil.base.listener.ActivityResultListener;
import com.alnevex.nutil.image.ImageCallback;

/**
 * Result of the camera (thumbnail in the "data" extra) or the gallery (a content uri): the picture
 * is saved as the avatar file and handed to the image callback.
 */
class PhotoResultCallback extends ActivityResultListener {

    final UserActivity activity;
    final ImageCallback callback;

    PhotoResultCallback(UserActivity activity, int requestCode, ImageCallback callback) {
        super(requestCode);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, Intent result) {
        // A cancelled pick or an empty result does nothing and shows no message.
        if (resultCode != Activity.RESULT_OK || result == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (result.getData() != null) {
                // openInputStream can throw for a bad uri; the catch below turns that into a null
                // bitmap.
                bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(result.getData()));
            } else if (result.getExtras() != null) {
                bitmap = (Bitmap) result.getExtras().get("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed decode, a result with no data and a failed save all end in the same toast.
        String path = bitmap == null ? null : activity.saveAvatar(bitmap);
        if (path == null) {
            Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        callback.onImageSelected(path, bitmap);
    }
}
