/*
 * Binder that only carries a reference to the update service it was created for.
 */
package com.alnevex.nutil.version;

import android.os.Binder;

public class UpdateBinder extends Binder {

	final VersionUpdateService service;
	
	public UpdateBinder(VersionUpdateService s) {
		service = s;
	}

}
