/*
 * Shared envelope; Gson fills retcode and retmsg from JSON keys retCode and retMsg.
 */
package mobile.com.cn.ui.http.response;

import com.google.gson.annotations.SerializedName;

public class ResponseBase {
	
	@SerializedName("retCode")
    public int retcode;
	@SerializedName("retMsg")
	public String retmsg;
}
