/*
 * Runnable that builds a transfer plan adapter from translateModels, wires the plan click
 * listener, sets it on the result list and dismisses loading.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.bus.adapter.BusTranslateAdapter;

class SetAdapterTask implements java.lang.Runnable {
	
	final BusTranslateActivity owner;
	
	SetAdapterTask(BusTranslateActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void run() {
		// Each run replaces savedAdapter with a fresh adapter.
		owner.savedAdapter = new BusTranslateAdapter(owner.resultListView, owner);
		owner.savedAdapter.setItems(owner.translateModels);
		owner.savedAdapter.addListener(owner.listeners.busPlanListener);
		owner.resultListView.setAdapter(owner.savedAdapter);
		owner.dismissLoading();
	}

}
