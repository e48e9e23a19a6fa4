/*
 * Gson type token for parsing replies as ResponseCode, the type GetCodeHandler casts to.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCode;

class ResponseCodeType extends TypeToken<ResponseCode> {
    final ForgetPwdGetCodeActivity activity;

    ResponseCodeType(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }
}
