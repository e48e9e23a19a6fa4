/*
 * Module query payload whose vtype is preset to the build's environment type.
 */
package mobile.com.cn.ui.http.query;

import mobile.com.cn.ui.BuildMode;

//获取模块
public class SendModule {
	public int vtype = BuildMode.ENV_TYPE; //版本类型
}
