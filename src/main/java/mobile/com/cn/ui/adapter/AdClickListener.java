/*
 * Click handler for one ad page. On a tap it logs the ad's id and, if a callback has been set,
 * passes that ad's id, url and title to it.
 */
package mobile.com.cn.ui.adapter;

import android.view.View;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.ui.model.AdPicModel;

class AdClickListener implements View.OnClickListener
{
    final AdvertisingLoopAdapter adapter;
    /**
     * Index into adapter.ads. It is already a real index, because the loop adapter reduces pager
     * positions modulo the ad count before it creates the view.
     */
    private final int position;

    AdClickListener(AdvertisingLoopAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Logger.error("Ad_click", "点击了首页图片ID:" + adapter.ads.get(position).id);
        if (adapter.clickListener != null)
        {
            adapter.clickListener.onAdClick(adapter.ads.get(position).id, adapter.ads.get(position).url, adapter.ads.get(position).title);
        }
    }
}
