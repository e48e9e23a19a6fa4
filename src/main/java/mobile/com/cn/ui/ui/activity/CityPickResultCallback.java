/*
 * Applies a city from SeleteCityActivity: stores it as pendingCity and in the user model, then
 * sends updateUser with change type 36.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.result.ActivityResultListener;

import mobile.com.cn.ui.http.controller.UserController;

class CityPickResultCallback extends ActivityResultListener {

    CityPickResultCallback(CityPickClickListener owner, int paramInt2) {
        super(paramInt2);
        this.owner = owner;
    }

    final CityPickClickListener owner;

    @Override
    public void onResult(int paramInt, Intent result) {
        // Any code other than 11 leaves the model and the field unchanged.
        if (paramInt == 11) {
            this.owner.owner.activity.pendingCity = result.getStringExtra("city");

            this.owner.owner.activity.userModel.city = this.owner.owner.activity.pendingCity;
            this.owner.owner.activity.changeType = 36;
            UserController.getInstance().doHttpTask("updateUser", this.owner.owner.activity.userModel, this.owner.owner.activity, this.owner.owner.activity.updateHandler);


            // The field is set here without waiting for the response; on success
            // PicUpdateSuccessTask sets it again from pendingCity.
            this.owner.owner.activity.cityText.setText(this.owner.owner.activity.pendingCity);
        }
    }
}
