/*
 * Per-request device context serialized into SendBase.reqpara. It holds the device id, device type
 * 0, app version, build type, the caller's timestamp as gpstime, the current map position and the
 * user id.
 */
package mobile.com.cn.ui.http.query;

import android.content.Context;

import mobile.com.cn.ui.BuildMode;
import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.appdata.UserData;

public class SendParametes {
	public double lng; // GPS经度
	public double lat;// GPS纬度
	public float speed;// GPS速度
	public float direc;// GPS方向

	public long gpstime;// 数据时间, 时间戳
	public int uid;// 用户ID
	public String devno;// 设备编号
	public int devtype;// 设备类型 0-android
	public String version;// 版本号
	public int versiontype;// 版本类型
	private Object reserved;

	public static SendParametes getSendParametes(Context context, long timestamp) {
		SendParametes sendParametes = new SendParametes();
		sendParametes.devno = DeviceUtil.getDeviceUuid(context);
		sendParametes.devtype = 0; // 安卓传0
		sendParametes.gpstime = timestamp;

		// Without a map both coordinates are 0. direc is never set here and keeps its default 0,
		// and speed below is always 0.0.
		if (MapStore.getMap() == null) {
			sendParametes.lat = 0;
			sendParametes.lng = 0;
		} else {
			sendParametes.lat = MapStore.getMap().getLatitude();
			sendParametes.lng = MapStore.getMap().getLongitude();
		}
		
		sendParametes.speed = 0.0f;
		
		// A null user instance yields uid 0.
		if (UserData.getInstance(context) == null)
			sendParametes.uid = 0;
		else
			sendParametes.uid = UserData.getInstance(context).getId();
		
		sendParametes.version = DeviceUtil.getAppVersionName(context);
		sendParametes.versiontype = BuildMode.ENV_TYPE;
		return sendParametes;
	}
}
