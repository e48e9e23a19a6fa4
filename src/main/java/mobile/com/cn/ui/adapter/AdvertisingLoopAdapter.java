/*
 * Fills the endlessly looping banner pager with ad images. Each real ad index gets an image view
 * that loads the ad's picture, fills the page with a centre crop, and reports that ad to the
 * registered callback when clicked. The ad list's size sets the loop length in the base adapter,
 * and pages carry no title text.
 */
package mobile.com.cn.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnevex.nutil.control.image.ImageLoadingView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.ui.model.AdPicModel;
import mobile.com.cn.ui.view.RollPagerView;

public class AdvertisingLoopAdapter extends LoopPagerAdapter
{
    List<AdPicModel> ads = new ArrayList<>();
    AdClickCallback clickListener;

    public AdvertisingLoopAdapter(RollPagerView rollPagerView)
    {
        super(rollPagerView);
    }

    @Override
    protected int getRealCount()
    {
        return ads.size();
    }

    @Override
    protected String getTitleText(int position)
    {
        return "";
    }


    @Override
    public View createView(ViewGroup container, final int position)
    {

        ImageLoadingView view = new ImageLoadingView(container.getContext());
        // Position here is a real index, from 0 to ads.size() - 1.
        view.setUrlPath(ads.get(position).pic);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new AdClickListener(this, position));
        return view;
    }

    /**
     * Appends rather than replaces, and does not notify the pager itself. Pages built earlier stay
     * cached until notifyDataSetChanged clears the base adapter's cache.
     */
    public void addAds(List<AdPicModel> ads)
    {
        this.ads.addAll(ads);
    }

    public void setClickListener(AdClickCallback listener)
    {
        this.clickListener = listener;
    }

}
