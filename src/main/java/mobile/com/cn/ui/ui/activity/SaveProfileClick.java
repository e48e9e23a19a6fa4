package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.Validator;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.http.controller.UserController;

/**
 * Click handler that validates the profile field being edited, copies it into userInfo and sends
 * "updateUser". The editMode value picks which field is checked and written.
 */
class SaveProfileClick extends BaseTask {
    final ChangeNameClickHelper owner;

    SaveProfileClick(ChangeNameClickHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        // Input is trimmed first, so a value of only spaces counts as empty and is rejected below.
        this.owner.activity.inputValue = this.owner.activity.inputEditText.getText().toString().trim();
        if("".equals(this.owner.activity.inputValue)) {
            PromptDialogs.getInstance().show("提示", "请填入内容", false, null, this.owner.activity, null);
        } else {
            // Modes 11 and 33 share the same checks: legal characters, then a length limit of 20
            // measured by DeviceUtil.getCharLength rather than String.length. Mode 22 needs an
            // email format.
            if(this.owner.activity.editMode == 11) {
                if(!Validator.isLegalName(this.owner.activity.inputValue)) {
                    PromptDialogs.getInstance().show("提示", "输入非法字符", false, null, this.owner.activity, null);
                    return;
                }

                if(DeviceUtil.getCharLength(this.owner.activity.inputValue) > 20) {
                    PromptDialogs.getInstance().show("提示", "输入内容过长", false, null, this.owner.activity, null);
                    return;
                }

                // userInfo is changed only after every check for this mode has passed. An early
                // return leaves the field as it was.
                this.owner.activity.userInfo.uname = this.owner.activity.inputValue;
            } else if(this.owner.activity.editMode == 22) {
                if(!DeviceUtil.isEmail(this.owner.activity.inputValue)) {
                    PromptDialogs.getInstance().show("提示", "请填入正确邮箱地址", false, null, this.owner.activity, null);
                    return;
                }

                this.owner.activity.userInfo.email = this.owner.activity.inputValue;
            } else if(this.owner.activity.editMode == 33) {
                if(!Validator.isLegalName(this.owner.activity.inputValue)) {
                    this.owner.activity.userInfo.rname = this.owner.activity.inputValue;
                    PromptDialogs.getInstance().show("提示", "输入非法字符", false, null, this.owner.activity, null);
                    return;
                }

                if(DeviceUtil.getCharLength(this.owner.activity.inputValue) > 20) {
                    PromptDialogs.getInstance().show("提示", "输入内容过长", false, null, this.owner.activity, null);
                    return;
                }

                this.owner.activity.userInfo.rname = this.owner.activity.inputValue;
            }

            // Any other editMode value skips all checks and sends userInfo unchanged.
            UserController.getInstance().doHttpTask("updateUser", this.owner.activity.userInfo, this.owner.activity, this.owner.activity.updateCallback);
        }

    }
}
