/*
 * Base for a pager that appears to loop without end. With two or more items it reports a huge page
 * count and maps each pager position to a real index by modulo, keeping the views it builds in a
 * cache for reuse. The constructor installs a delegate in the roll view so that hint events use
 * the real count. Subclasses supply the real count, plus the view and title for a real index.
 */
package mobile.com.cn.ui.adapter;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mobile.com.cn.ui.view.RollPagerView;

abstract public class LoopPagerAdapter extends PagerAdapter
{

    private int startIndex = 0;
    private RollPagerView pagerView;
    /**
     * Views built so far, each tagged with its real index; cleared by notifyDataSetChanged.
     */
    private ArrayList<View> cachedViews = new ArrayList<View>();


    public LoopPagerAdapter(RollPagerView pagerView)
    {
        this.pagerView = pagerView;
        pagerView.setHintViewDelegate(new LoopHintDelegate(this));

    }

    private View obtainView(ViewGroup container, int position)
    {
        for (View item : cachedViews)
        {
            // A cached view is reused only while detached. With 2 items, pages 199, 200 and 201
            // map to 1, 0 and 1, so index 1 needs two views at once.
            if (((Integer) item.getTag()).intValue() == position && item.getParent() == null)
            {
                return item;
            }
        }
        View view = createView(container, position);
        view.setTag(Integer.valueOf(position));
        cachedViews.add(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Deprecated
    @Override
    public int getCount()
    {
        if (getRealCount() <= 0)
        {
            return 0;
        } else if (getRealCount() == 1)
        {
            return 1;
        }
        // Two or more items loop, so the count is made effectively endless; a single item stays
        // one page that does not scroll.
        return Integer.MAX_VALUE;
    }

    abstract public View createView(ViewGroup container, int position);

    abstract protected int getRealCount();

    abstract protected String getTitleText(int position);


    @Override
    public CharSequence getPageTitle(int position)
    {
        return getTitleText(position % getRealCount());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = obtainView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }


    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        // Cleared after notifying so that later instantiations build views from the new data
        // instead of reusing stale ones.
        cachedViews.clear();
    }


    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        super.registerDataSetObserver(observer);
        // For example, 5 items start at page 500, and 500 % 5 = 0 is the first item.
        if (getCount() != 0)
        {
            if (getCount() == 1)
            {
                pagerView.getViewPager().setCurrentItem(0, false);
            } else
            {
                // start far from zero so the pager can also scroll backwards
                pagerView.getViewPager().setCurrentItem(getRealCount() * 100, false);
            }
        }
    }

}
