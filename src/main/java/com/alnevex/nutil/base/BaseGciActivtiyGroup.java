package com.alnevex.nutil.base;

import android.app.LocalActivityManager;
import android.os.Bundle;

/**
 * Hosts child activities through LocalActivityManager and forwards each lifecycle event to it.
 */
@Deprecated
public class BaseGciActivtiyGroup extends BaseActivity {
	
	protected LocalActivityManager activityManager;

	public BaseGciActivtiyGroup() {
		this(true);
	}
	
	public BaseGciActivtiyGroup(boolean singleActivityMode) {
		activityManager = new LocalActivityManager(this, singleActivityMode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Child states are saved under this key in onSaveInstanceState; both places must use the
		// same key.
		Bundle states = savedInstanceState != null ? savedInstanceState
				.getBundle("android:states") : null;
		activityManager.dispatchCreate(states);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityManager.dispatchDestroy(isFinishing());
	}

	@Override
	protected void onPause() {
		super.onPause();
		activityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		super.onResume();
		activityManager.dispatchResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle state = activityManager.saveInstanceState();
		if (state != null)
			outState.putBundle("android:states", state);
	}

	@Override
	protected void onStop() {
		super.onStop();
		activityManager.dispatchStop();
	}

}
