/*
 * Snapshot of the device's screen size, density, model, system version and carrier, filled from
 * DeviceUtil by the static factory.
 */
package mobile.com.cn.ui.http.rawmodel;

import android.content.Context;

import mobile.com.cn.ui.DeviceUtil;

public class EquipMentModel {
	public int  wp;
	public int hp;
	public int density;
	public String phoneM;
	public String phoneV;
	public int mno;
	public String size;
	/**
	 * Each call builds a fresh model; size is never assigned here and stays null.
	 */
	public static EquipMentModel getModel(Context context)
	{
		EquipMentModel model=new EquipMentModel();
		model.wp=DeviceUtil.getScreenWidth(context);
		model.hp= DeviceUtil.getScreenHeight(context);
		model.density= DeviceUtil.getDensityDpi(context);
		model.phoneM=DeviceUtil.getDeviceModel(context);
		model.phoneV=DeviceUtil.getSystemVersion(context);
		model.mno=DeviceUtil.getCarrierType(context);
		return model;
	}

}
