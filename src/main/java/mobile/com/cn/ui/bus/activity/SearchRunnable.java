/*
 * When the trimmed search text is non-empty, appends the activity's current positions to the
 * result list, refreshes it and reattaches the shared item listener. Empty text changes nothing.
 */
package mobile.com.cn.ui.bus.activity;

class SearchRunnable implements Runnable {
    final GetPositionActivity activity;
    SearchRunnable(GetPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String key = activity.searchInput.getText().toString().trim();
        if (!key.isEmpty()) {
                activity.resultAdapter.addAll(activity.positions);
                activity.resultAdapter.refresh();
                activity.resultList.setOnItemClickListener(activity.listeners.itemClickListener);
        }
    }
}
