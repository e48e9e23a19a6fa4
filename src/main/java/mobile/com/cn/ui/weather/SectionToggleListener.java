package mobile.com.cn.ui.weather;

import android.view.View;

/**
 * Expands a day's detail panel and collapses the one that was open before.
 */
class SectionToggleListener implements View.OnClickListener {
    private final ViewHolder holder;
    final FutureDayAdapter adapter;

    SectionToggleListener(FutureDayAdapter adapter, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A second tap on an open panel just closes it and leaves the adapter's record alone.
        if (this.holder.detailPanel.getVisibility() == View.VISIBLE) {
            this.holder.detailPanel.setVisibility(View.GONE);
            return;
        }
        // Only one panel stays open at a time, so the one the adapter last opened is hidden before
        // this one is shown.
        if (this.adapter.expandedPanel != null) {
            this.adapter.expandedPanel.setVisibility(View.GONE);
        }
        this.holder.detailPanel.setVisibility(View.VISIBLE);
        this.adapter.expandedPanel = this.holder.detailPanel;
    }
}
