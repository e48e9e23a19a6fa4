/*
 * Base activity that implements TrafficDialogHost by forwarding toasts and selection dialogs to
 * the shared DialogManager instance. It also wires a BaseBackHandler whose back press calls
 * exitPage, and exitPage only dismisses the loading dialog.
 */
package mobile.com.cn.ui.traffic;

import android.os.Handler;

import com.alnevex.nutil.base.callback.BackPressListener;
import com.alnevex.nutil.control.ItemSelectListener;

import java.util.List;

import mobile.com.cn.ui.map.AMapBaseActivity;
import mobile.com.cn.ui.util2.DialogManager;

public class OldBaseActivity extends AMapBaseActivity implements TrafficDialogHost {
    protected Handler handler = new Handler();
    private DialogManager dialogHelper = DialogManager.getInstance();
    private BackPressListener backPressHandler = new BaseBackHandler(this);

    @Override
    public void showMessage(String string) {
        dialogHelper.showToast(string, this);
    }

    @Override
    public void showSelectList(String title, List<String> contents, ItemSelectListener<String> listener) {
        dialogHelper.showSelectDialog(this, title, contents, listener);
    }

    /**
     * Despite its name, this shows DialogManager's loading dialog with the given text and a null
     * third argument.
     */
    public void showAlert(String string) {
        dialogHelper.showLoading(string, this, null);
    }

    public void exitPage() {
        dismissLoading();
    }

}
