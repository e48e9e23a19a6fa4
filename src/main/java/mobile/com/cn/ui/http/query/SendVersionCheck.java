/*
 * Version query payload; callers set versioncode and versionname, and the other two fields come
 * preset.
 */
package mobile.com.cn.ui.http.query;

import mobile.com.cn.ui.BuildMode;

public class SendVersionCheck {
	public int versioncode; //当前应用版本号
	public int devtype = 0 ;
	public String versionname; //当前应用版本名称
	public int versiontype = BuildMode.ENV_TYPE; //版本类型
}
