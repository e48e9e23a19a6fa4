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
        // Visibility 0 is VISIBLE and 8 is GONE, so a second tap on an open panel just closes it
        // and leaves the adapter's record alone.
        if (this.holder.detailPanel.getVisibility() == 0) {
            this.holder.detailPanel.setVisibility(8);
            return;
        }
        // Only one panel stays open at a time, so the one the adapter last opened is hidden before
        // this one is shown.
        if (this.adapter.expandedPanel != null) {
            this.adapter.expandedPanel.setVisibility(8);
        }
        this.holder.detailPanel.setVisibility(0);
        this.adapter.expandedPanel = this.holder.detailPanel;
    }
}
