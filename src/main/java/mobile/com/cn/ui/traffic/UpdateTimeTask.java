/*
 * UI-thread runnable that MapResponseHandler posts to write the response's update time into the
 * diagram controller's update-time text. The handler checks that retData is non-null before it
 * posts this task.
 */
package mobile.com.cn.ui.traffic;

import mobile.com.cn.ui.traffic.http.response.ResponseTrafficMap;

class UpdateTimeTask implements Runnable {
    final MapResponseHandler handler;
    private final ResponseTrafficMap response;

    UpdateTimeTask(MapResponseHandler handler, ResponseTrafficMap response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        handler.owner.updateTimeText.setText(response.retData.updateTime);
    }
}
