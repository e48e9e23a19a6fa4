/*
 * Builds the ten click handlers for the UserActivity and keeps them in fields; each handler gets
 * this object as owner and reaches the activity through owner.activity when it runs.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

class UserClickListeners {

    final UserActivity activity;

    UserClickListeners(UserActivity activity) {
        this.activity = activity;
        // The handlers only store this reference when built; they read owner.activity at click
        // time.
        avatarSource = new AvatarSourceClick(this);
        exit = new FinishClickListener(this);
        avatarSourceAlt = new AvatarSourceClickAlt(this);
        unameEdit = new UnameEditClickListener(this);
        noop = new NoOpClickListener(this);
        emailEdit = new EmailEditClickListener(this);
        rnameEdit = new RnameEditClickListener(this);
        sexPick = new SexPickClickListener(this);
        agePick = new AgePickClickListener(this);
        cityPick = new CityPickClickListener(this);
    }

    BaseTask avatarSource;
    BaseTask exit;
    BaseTask avatarSourceAlt;
    BaseTask unameEdit;
    BaseTask noop;
    BaseTask emailEdit;
    BaseTask rnameEdit;
    BaseTask sexPick;
    BaseTask agePick;
    BaseTask cityPick;
}
