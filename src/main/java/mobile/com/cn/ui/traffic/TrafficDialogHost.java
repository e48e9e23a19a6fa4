/*
 * What the traffic panels need from their activity: showing a message, and showing a titled pick
 * list whose choice goes to a listener.
 */
package mobile.com.cn.ui.traffic;

import com.alnevex.nutil.control.ItemSelectListener;

import java.util.List;

public interface TrafficDialogHost {
    void showMessage(String content);

    void showSelectList(String title, List<String> contents, ItemSelectListener<String> listener);
}
