/*
 * Lazily caches the app id and business id from AppIdentity, plus the fixed-width byte forms that
 * packet headers use. Each getter fills its cache on the first call and returns the cached value
 * after that, so a later context argument has no effect. The byte forms are left-padded with ASCII
 * '0' (0x30), to four bytes for the business id and twelve for the app id. A longer id throws
 * IndexOutOfBoundsException.
 */
package com.alnevex.nutil.gcipush;

import android.content.Context;

import com.alnevex.nutil.comm.AppIdentity;

public class PushConfig {
	private static PushConfig instance = null;

	public static PushConfig getInstance() {
		if (instance == null) {
			instance = new PushConfig();
		}
		return instance;
	}

	private Callback callback = null;
	private String appId = null;
	private String businessId = null;
	private byte[] businessIdBytes = null;
	private byte[] appIdBytes = null;

	public String getAppId(Context context) {
		if (this.appId == null) {
			this.appId = AppIdentity.getInstance(context).getAppId();

		}
		return this.appId;
	}

	public String getBusinessId(Context context) {
		if (this.businessId == null) {
			this.businessId = AppIdentity.getInstance(context).getBusinessId();
		}
		return this.businessId;
	}

	public byte[] getBusinessIdBytes(Context context) {
		if (this.businessIdBytes == null) {
			this.businessIdBytes = new byte[4];
			for (int i = 0; i < this.businessIdBytes.length; i++) {
				this.businessIdBytes[i] = 0x30;
			}
			// getBytes uses the platform default charset; for example, business id 12 becomes the
			// bytes of 0012.
			byte[] bytes = this.getBusinessId(context).getBytes();
			if (bytes.length > 4) {
				throw new IndexOutOfBoundsException("业务ID长度大于4");
			}
			System.arraycopy(bytes, 0, this.businessIdBytes,
					this.businessIdBytes.length - bytes.length, bytes.length);
		}
		return businessIdBytes;
	}

	public byte[] getAppIdBytes(Context context) {
		if (this.appIdBytes == null) {
			this.appIdBytes = new byte[12];
			for (int i = 0; i < this.appIdBytes.length; i++) {
				this.appIdBytes[i] = 0x30;
			}
			// For example, app id abc123 becomes 000000abc123, which is the form the packet header
			// carries.
			byte[] bytes = this.getAppId(context).getBytes();
			if (bytes.length > 12) {
				throw new IndexOutOfBoundsException("AppId长度大于12");
			}
			System.arraycopy(bytes, 0, this.appIdBytes, this.appIdBytes.length
					- bytes.length, bytes.length);
		}
		return appIdBytes;
	}
}
