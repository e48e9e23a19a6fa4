/*
 * Callback for reporting download progress and the end of an update.
 */
package com.alnevex.nutil.version;

public interface UpdateProgressListener {
	public void onProgress(int progress);
	public void onFinished();
}
