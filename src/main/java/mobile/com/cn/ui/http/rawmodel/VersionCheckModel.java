/*
 * Version-check payload fields, all kept as strings, read from retData.
 */
package mobile.com.cn.ui.http.rawmodel;

public class VersionCheckModel {
	public String versioncode,versionname,softurl,intime;
	public String versiontype;
	public String updateinfo;
}
