/*
 * Applies user-info messages: code 30 fills the profile fields and avatar from a UserModel and
 * dismisses loading, while 40 and 41 detach the click listeners from the seven profile rows and
 * both avatar views, show a failure toast and dismiss loading. The no-argument Handler constructor
 * binds it to the Looper of the thread that creates it, so messages are handled there.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.ui.model.UserModel;

class UserInfoHandler extends Handler {

    final UserActivity activity;

    UserInfoHandler(UserActivity activity1) { this.activity = activity1; }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 30:
                // The message object replaces the activity's userModel, so later edits start from
                // the fetched data.
                activity.userModel = (UserModel) msg.obj;
                // Age 0 shows an empty field; 27 would be shown as "27".
                activity.ageText.setText(activity.userModel.age == 0 ? "" : activity.userModel.age + "");
                activity.cityText.setText("".equals(activity.userModel.city) ? "" : activity.userModel.city);
                activity.emailText.setText("".equals(activity.userModel.email) ? "" : activity.userModel.email);
                activity.telText.setText("".equals(activity.userModel.tel) ? "" : activity.userModel.tel);
                activity.rnameText.setText("".equals(activity.userModel.rname) ? "" : activity.userModel.rname);
                // Only 0 shows "女"; any other value, e.g. 1 or 2, shows "男".
                activity.sexText.setText(activity.userModel.sex == 0 ? "女" : "男");
                activity.unameText.setText("".equals(activity.userModel.uname) ? "" : activity.userModel.uname);

                // Only an empty string shows the default avatar; a null pic takes the else branch
                // and is passed to setUrlPath.
                if ("".equals(activity.userModel.pic)) {
                    activity.defaultAvatar.setVisibility(View.VISIBLE);
                    activity.avatarView.setVisibility(View.GONE);
                } else {
                    activity.defaultAvatar.setVisibility(View.GONE);
                    activity.avatarView.setVisibility(View.VISIBLE);
                    activity.avatarView.setUrlPath(activity.userModel.pic);
                }

                activity.dismissLoading();
                break;

            case 40:
                // With the listeners removed, taps on these rows and avatars no longer open any
                // editor.
                activity.avatarRow.setOnClickListener(null);
                activity.cityRow.setOnClickListener(null);
                activity.unameRow.setOnClickListener(null);
                activity.emailRow.setOnClickListener(null);
                activity.rnameRow.setOnClickListener(null);
                activity.sexRow.setOnClickListener(null);
                activity.ageRow.setOnClickListener(null);
                activity.avatarView.setOnClickListener(null);
                activity.defaultAvatar.setOnClickListener(null);
                Toast.makeText(activity, "获取用户信息失败，请检查网络连接", Toast.LENGTH_SHORT).show();
                activity.dismissLoading();
                break;
            case 41:
                // Code 41 covers a failed response or missing user data and detaches the same
                // listeners as 40.
                activity.avatarRow.setOnClickListener(null);
                activity.cityRow.setOnClickListener(null);
                activity.unameRow.setOnClickListener(null);
                activity.emailRow.setOnClickListener(null);
                activity.rnameRow.setOnClickListener(null);
                activity.sexRow.setOnClickListener(null);
                activity.ageRow.setOnClickListener(null);
                activity.avatarView.setOnClickListener(null);
                activity.defaultAvatar.setOnClickListener(null);
                Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                activity.dismissLoading();
                break;


            // Other codes are ignored.
            default:
        }
    }
}
