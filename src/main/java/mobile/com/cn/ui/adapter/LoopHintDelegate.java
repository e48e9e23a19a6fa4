/*
 * Relays pager events from the roll view to its listener and converts them into the adapter's
 * real, unrepeated page terms.
 */
package mobile.com.cn.ui.adapter;

import mobile.com.cn.ui.view.PageChangeDispatcher;
import mobile.com.cn.ui.view.PageChangeListener;

class LoopHintDelegate implements PageChangeDispatcher
{
    final LoopPagerAdapter adapter;

    LoopHintDelegate(LoopPagerAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void dispatchPageChanged(int what, int current, int currentStart, PageChangeListener pageChangeListener, String s)
    {
        if (pageChangeListener != null)
        {
            // Passes the real item count as the total, not the looped count.
            pageChangeListener.onPageChanged(adapter.getRealCount(), current, currentStart, s);
        }
    }

    @Override
    public void dispatchPageTitle(int currentPage, PageChangeListener pageChangeListener, String currentTitle)
    {
        if (pageChangeListener != null)
        {
            // Maps a looped page to its real index; for example, page 502 with 5 items gives 2.
            pageChangeListener.onPageTitleChanged(currentPage % adapter.getRealCount(), currentTitle);
        }
    }
}
