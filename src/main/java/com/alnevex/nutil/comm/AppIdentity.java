package com.alnevex.nutil.comm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用标识: the push app id and business id, read from the manifest meta-data GCI_APP_ID and
 * GCI_BUSINESS_ID of the application ("" when absent).
 */
public class AppIdentity {

	private static AppIdentity instance;

	private final String appId;
	private final String businessId;

	private AppIdentity(Context context) {
		Bundle meta = null;
		try {
			meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
		}
		appId = readValue(meta, "GCI_APP_ID");
		businessId = readValue(meta, "GCI_BUSINESS_ID");
	}

	private static String readValue(Bundle meta, String key) {
		// aapt stores a value made only of digits as a number, so it is read as an Object.
		Object value = meta == null ? null : meta.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	/**
	 * This is not synchronized. The first context's values are cached for the process, and later
	 * contexts are ignored.
	 */
	public static AppIdentity getInstance(Context context) {
		if (instance == null) {
			instance = new AppIdentity(context);
		}
		// Manifest meta-data cannot change while the app runs, so caching is enough.
		return instance;
	}

	public String getAppId() {
		return appId;
	}

	public String getBusinessId() {
		return businessId;
	}
}
