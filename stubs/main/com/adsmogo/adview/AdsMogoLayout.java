// Stand-in for the AdsMogo ad SDK's AdsMogoLayout (the ad banner view): there is no ad service,
// so once a listener is set it reports init finished and then no ad received, on the main thread.
package com.adsmogo.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdsMogoListener(final AdsMogoListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish();
				listener.onFailedReceiveAd();
			}
		});
	}
}
