/*
 * Builds one click task per control-screen button and keeps each in a field. Every task is given
 * this holder rather than the activity, and reads holder.activity only when clicked to reach the
 * screen it acts on.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

class ControlActivityListeners {
    final ControlActivity activity;
    BaseTask userClick;
    BaseTask aboutClick;
    BaseTask noOpClick;
    BaseTask finishClick;
    BaseTask helpClick;
    BaseTask noOpClick2;
    BaseTask settingClick;
    BaseTask feedbackClick;
    BaseTask controlActionClick;

    ControlActivityListeners(ControlActivity activity) {
        this.activity = activity;
        this.userClick = new OpenUserActivityClick(this);
        this.aboutClick = new OpenAboutActivityClick(this);
        this.noOpClick = new NoOpClick(this);
        this.finishClick = new FinishActivityClick(this);
        this.helpClick = new OpenHelpClick(this);
        this.noOpClick2 = new NoOpClick2(this);
        this.settingClick = new OpenSettingsClick(this);
        this.feedbackClick = new OpenFeedbackClick(this);
        this.controlActionClick = new ControlActionClick(this);
    }
}
