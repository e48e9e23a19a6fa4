package com.alnevex.nutil.base;

/**
 * Unit of work posted with BaseActivity.postTask and run later by the activity's handler.
 */
public abstract class ActivityTask {
	
	/**
	 * Callback method which will be called from the UI thread.
	 * @param activity the activity the task was posted to
	 */
	public abstract void perform(BaseActivity activity);
	
	/**
	 * Called when perform throws; does nothing unless overridden.
	 * @param activity the instance of the launching activity
	 * @param message error message
	 * @param exception exception if available to be reported
	 */
	public void onError(BaseActivity activity, String message, Exception exception){
	}
}
