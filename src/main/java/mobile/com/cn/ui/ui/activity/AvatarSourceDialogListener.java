/*
 * Handles the action-sheet choice from AvatarSourceClick; the item text is ignored and only the
 * position decides the image source.
 */
package mobile.com.cn.ui.ui.activity;

import com.alnevex.nutil.control.ItemSelectListener;

class AvatarSourceDialogListener extends ItemSelectListener<String> {

    final AvatarSourceClick owner;

    AvatarSourceDialogListener(AvatarSourceClick owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // Position 0 is the camera; every other index falls through to the gallery.
        if (position == 0) {
            owner.owner.activity.openCamera();
        } else {
            owner.owner.activity.openGallery();
        }
    }
}
