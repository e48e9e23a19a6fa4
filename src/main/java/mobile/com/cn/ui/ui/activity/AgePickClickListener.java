/*
 * Opens a wheel dialog of ages for the user screen and hands the pick to an AgePickCallback bound
 * to this listener.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util2.DialogManager;

class AgePickClickListener extends BaseTask {

    final UserClickListeners owner;

    AgePickClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        List<Integer> ages = new ArrayList<>();


        // Fills 10 through 79 inclusive: the loop stops before 80, giving 70 entries.
        for (int i = 10; i < 80; i++) { ages.add(i); }

        DialogManager.getInstance().showWheelSelect("年龄选择",owner.activity, null,ages,new AgePickCallback(this));
    }
}
