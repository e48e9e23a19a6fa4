package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.Validator;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.http.controller.UserController;

/**
 * Click handler that validates the profile field being edited, copies it into userModel and sends
 * "updateUser". The changeType value picks which field is checked and written.
 */
class SaveProfileClick extends BaseTask {
    final ChangeNameClickListeners owner;

    SaveProfileClick(ChangeNameClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        // Input is trimmed first, so a value of only spaces counts as empty and is rejected below.
        this.owner.activity.originalName = this.owner.activity.nameEdit.getText().toString().trim();
        if("".equals(this.owner.activity.originalName)) {
            PromptDialogs.getInstance().showMessage("提示", "请填入内容", false, null, this.owner.activity, null);
        } else {
            // Modes 11 and 33 share the same checks: legal characters, then a length limit of 20
            // measured by DeviceUtil.getCharLength rather than String.length. Mode 22 needs an
            // email format.
            if(this.owner.activity.changeType == 11) {
                if(!Validator.isLegalName(this.owner.activity.originalName)) {
                    PromptDialogs.getInstance().showMessage("提示", "输入非法字符", false, null, this.owner.activity, null);
                    return;
                }

                if(DeviceUtil.getCharLength(this.owner.activity.originalName) > 20) {
                    PromptDialogs.getInstance().showMessage("提示", "输入内容过长", false, null, this.owner.activity, null);
                    return;
                }

                // userModel is changed only after every check for this mode has passed. An early
                // return leaves the field as it was.
                this.owner.activity.userModel.uname = this.owner.activity.originalName;
            } else if(this.owner.activity.changeType == 22) {
                if(!DeviceUtil.isEmail(this.owner.activity.originalName)) {
                    PromptDialogs.getInstance().showMessage("提示", "请填入正确邮箱地址", false, null, this.owner.activity, null);
                    return;
                }

                this.owner.activity.userModel.email = this.owner.activity.originalName;
            } else if(this.owner.activity.changeType == 33) {
                if(!Validator.isLegalName(this.owner.activity.originalName)) {
                    this.owner.activity.userModel.rname = this.owner.activity.originalName;
                    PromptDialogs.getInstance().showMessage("提示", "输入非法字符", false, null, this.owner.activity, null);
                    return;
                }

                if(DeviceUtil.getCharLength(this.owner.activity.originalName) > 20) {
                    PromptDialogs.getInstance().showMessage("提示", "输入内容过长", false, null, this.owner.activity, null);
                    return;
                }

                this.owner.activity.userModel.rname = this.owner.activity.originalName;
            }

            // Any other changeType value skips all checks and sends userModel unchanged.
            UserController.getInstance().doHttpTask("updateUser", this.owner.activity.userModel, this.owner.activity, this.owner.activity.responseHandler);
        }

    }
}
