/*
 * Copies fragment.address into fromText; RegeocodeListener runs it on the UI thread.
 */
package mobile.com.cn.ui.bus.fragment;

class UpdateAddressRunnable implements Runnable {

	final RegeocodeListener listener;
	
	UpdateAddressRunnable(RegeocodeListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.fragment.fromText.setText(listener.fragment.address);
	}
}
