/*
 * Posted after any successful updateUser response, it applies the change recorded in the
 * activity's changeType: 34, 35 and 36 copy pendingAge, pendingSex or pendingCity into their
 * fields, and 37 shows the new avatar from picPath and saves that path to UserData. Any other
 * change type only shows the success toast.
 */
package mobile.com.cn.ui.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.UserDataStore;

class PicUpdateSuccessTask extends ActivityTask {

    final UserUpdateHandler owner;

    PicUpdateSuccessTask(UserUpdateHandler owner) {
        this.owner = owner;
    }

    /**
     * Suppresses lint's API-level warnings for this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void perform(BaseActivity activity) {

        switch (owner.activity.changeType) {
            case 34:
                owner.activity.ageText.setText(owner.activity.pendingAge);
                break;
            case 35:
                owner.activity.sexText.setText(owner.activity.pendingSex);
                break;
            case 36:
                owner.activity.cityText.setText(owner.activity.pendingCity);
                break;
            case 37:
                Logger.debug(getClass().getSimpleName(),"CHANGE_PIC");
                // Case 37 is the only case that dismisses the loading indicator the photo
                // callbacks showed.
                owner.activity.dismissLoading();
                owner.activity.defaultAvatar.setVisibility(View.VISIBLE);
                owner.activity.avatarView.setVisibility(View.GONE);
                try {
                    // decodeFile returns null for a path it cannot decode, so getByteCount then
                    // throws and the catch posts the failure message; a 100 by 100 ARGB_8888
                    // bitmap would report 40000 bytes.
                    Bitmap bitMap = BitmapFactory.decodeFile(owner.activity.picPath);
                    int byteCount = bitMap.getByteCount();
                    int w = bitMap.getWidth();
                    int h = bitMap.getHeight();
                    Logger.debug(getClass().getSimpleName(),"Width"+bitMap.getWidth());
                    Logger.debug(getClass().getSimpleName(),"Height"+bitMap.getHeight());
                    Logger.debug(getClass().getSimpleName(),"byteCount"+byteCount);
                    owner.activity.defaultAvatar.setImageBitmap(BitmapFactory.decodeFile(owner.activity.picPath));

                    // The path reaches UserData and is written through UserDataStore only after
                    // the bitmap has decoded.
                    UserData.getInstance(owner.activity).setPic(owner.activity.picPath);
                    UserDataStore store = new UserDataStore(owner.activity);
                    store.saveUserData(UserData.getInstance(owner.activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.activity.postString("修改失败");
                }
                break;

        }
        Toast.makeText(owner.activity, "修改成功", Toast.LENGTH_SHORT).show();
    }
}
