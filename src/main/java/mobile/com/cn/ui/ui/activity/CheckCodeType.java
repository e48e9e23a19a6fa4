/*
 * Gson type token for parsing replies as ResponseCheckCode, the type CheckCodeHandler casts to.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCheckCode;

class CheckCodeType extends TypeToken<ResponseCheckCode> {
    final ForgetPwdGetCodeActivity activity;

    CheckCodeType(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }
}
