/*
 * Builds and holds the weather screen's three click actions. Each is given this holder so it can
 * reach the activity, either to finish it or to open one of two web pages.
 */
package mobile.com.cn.ui.weather;

import mobile.com.cn.ui.BaseTask;

class WeatherLinkActions {
    final WeatherActivity activity;
    BaseTask finishAction;
    BaseTask liveAction;
    BaseTask windAction;

    WeatherLinkActions(WeatherActivity weatherActivity) {
        this.activity = weatherActivity;
        this.finishAction = new CloseAction(this);
        this.liveAction = new LiveWebAction(this);
        this.windAction = new WindWebAction(this);
    }
}
