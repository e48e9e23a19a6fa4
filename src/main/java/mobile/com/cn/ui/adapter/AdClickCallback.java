/*
 * Callback that receives the id, link and title of a tapped ad.
 */
package mobile.com.cn.ui.adapter;

public interface AdClickCallback
{
    void onAdClick(String id, String url, String title);
}
