/*
 * Serializable module entry with value equality over every field except isnew.
 */
package mobile.com.cn.ui.http.rawmodel;

import android.text.TextUtils;

import java.io.Serializable;

public class ModuleModel implements Serializable{
	public String mname;
	public int mno;
	public String pic;
	public String url;
	public int sort;
	public String desc;
	public int type;
	public int needLogin=0;
	public String updatetime;
	public int isnew;
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof ModuleModel) {
			ModuleModel m = (ModuleModel) o;
			return TextUtils.equals(mname, m.mname) && mno == m.mno
					&& TextUtils.equals(pic, m.pic)
					&& TextUtils.equals(url, m.url) && sort == m.sort
					&& TextUtils.equals(desc, m.desc) && type == m.type
					&& needLogin == m.needLogin
					&& TextUtils.equals(updatetime, m.updatetime);
		} else {
			// Null or another type reaches Object identity, which yields false here.
			return super.equals(o);
		}
	}

	@Override
	public int hashCode() {
		// Mixes the same nine fields as equals, with null strings adding 0; change both methods
		// together so equal objects keep equal hashes.
		int result = 17; // 初始化
		result = 31 * result + (mname == null ? 0 : mname.hashCode());
		result = 31 * result + mno;
		result = 31 * result + (pic == null ? 0 : pic.hashCode()); // 引用类型处理方式兼容为null的情况
		result = 31 * result + (url == null ? 0 : url.hashCode());
		result = 31 * result + sort;
		result = 31 * result + (desc == null ? 0 : desc.hashCode());
		result = 31 * result + type;
		result = 31 * result + needLogin;
		result = 31 * result + (updatetime == null ? 0 : updatetime.hashCode());
		return result;
	}
}
