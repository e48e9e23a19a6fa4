/*
 * Opens the sex dialog with two options, passing the index of the option that matches the current
 * text, and sends the choice to SexPickCallback.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util2.DialogManager;

class SexPickClickListener extends BaseTask {

    final UserClickListeners owner;

    SexPickClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        String sex = owner.activity.sexText.getText().toString().trim();
        // Stays -1 when the trimmed text matches neither option, e.g. an empty field; otherwise it
        // becomes that option's array index, 0 or 1.
        int selection = -1;
        if ("男".equals(sex)) { selection = 0; }
        if ("女".equals(sex)) { selection = 1; }
        DialogManager manager = new DialogManager();
        manager.showSexDialog("性别设置",new String[] {"男","女"}, new SexPickCallback(this),selection, owner.activity);
    }
}
