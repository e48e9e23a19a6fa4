/*
 * Selection callback for the POI choice dialog. The chosen row index picks the item at the same
 * position in the stored list, which is cast to PoiItem and shown on the panel's map, so the list
 * order must match the dialog rows.
 */
package mobile.com.cn.ui.traffic;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import com.alnevex.nutil.control.ItemSelectListener;

class PoiChoiceCallback extends ItemSelectListener<String> {
    private final List poiItems;
    final PoiSearchListener listener;

    PoiChoiceCallback(PoiSearchListener listener, List poiList) {
        super();
        this.listener = listener;
        this.poiItems = poiList;
    }

    @Override
    public void onItemSelected(String selected, int pos) {
        listener.panel.showPoiOnMap((PoiItem) poiItems.get(pos));
    }

}
