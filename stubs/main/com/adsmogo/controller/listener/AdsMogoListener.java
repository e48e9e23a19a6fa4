// Stand-in for the AdsMogo ad SDK's AdsMogoListener (ad life-cycle callbacks).
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adview.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {
	void onInitFinish();

	void onRequestAd(String adName);

	void onReceiveAd(ViewGroup view, String adName);

	void onFailedReceiveAd();

	void onClickAd(String adName);

	void onRealClickAd();

	boolean onCloseAd();

	void onCloseMogoDialog();

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);
}
