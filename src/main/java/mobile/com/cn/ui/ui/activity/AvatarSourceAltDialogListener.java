/*
 * Routes the choice made in AvatarSourceClickAlt's action sheet to the UserActivity: item 0 opens
 * the camera and any other position opens the gallery.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.control.ItemSelectListener;

class AvatarSourceAltDialogListener extends ItemSelectListener<String> {

    final AvatarSourceClickAlt owner;

    AvatarSourceAltDialogListener(AvatarSourceClickAlt owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String item, int position) {

        if (position == 0) {
            owner.owner.activity.openCamera();
        } else {
            owner.owner.activity.openGallery();
        }
    }
}
