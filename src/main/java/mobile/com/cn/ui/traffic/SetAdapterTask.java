/*
 * UI-thread runnable that attaches the broadcast adapter currently stored on the LcRoadController
 * to its list view.
 */
package mobile.com.cn.ui.traffic;

class SetAdapterTask implements Runnable {
    final BroadcastResponseHandler owner;

    SetAdapterTask(BroadcastResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listView.setAdapter(owner.owner.adapter);
    }
}
