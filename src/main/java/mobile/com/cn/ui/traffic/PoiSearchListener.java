/*
 * Receives asynchronous POI search results for a TrafficSearchPanel. A result is used only when
 * rcode is 1000 and its query equals the panel's latest query; every other case, and an empty
 * list, ends in a "查无结果" message through the host. A single hit is shown on the map at once, and
 * several are offered in a selection dialog of their titles.
 */
package mobile.com.cn.ui.traffic;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.map.TitilePoiItem;

class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    final TrafficSearchPanel panel;

    PoiSearchListener(TrafficSearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Any rcode other than 1000 falls through to the no-result message.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Comparing with panel.query drops the results of an older search that finishes
                // after a newer one has started.
                if (result.getQuery().equals(panel.query)) {// 是否是同一条
                    List<TitilePoiItem> poiList = TitilePoiItem.fromPoiItems(result.getPois());
                    if (poiList.size() <= 0) { // No Result Found.
                        panel.host.showMessage("查无结果");
                    } else if (poiList.size() == 1) {// 没有选择
                        panel.showPoiOnMap(poiList.get(0));
                    } else {// 有选择
                        List<String> choices = new ArrayList<String>();
                        for (TitilePoiItem titlePoiItem : poiList) {
                            choices.add(titlePoiItem.getTitle());
                        }
                        // Titles are added in poiList order, so the row position the dialog
                        // reports indexes poiList inside PoiChoiceCallback.
                        panel.host.showSelectList("位置选择", choices, new PoiChoiceCallback(
                                this, poiList));
                    }
                } else {
                    panel.host.showMessage("查无结果");
                }
            } else {
                panel.host.showMessage("查无结果");
            }
        } else {
            panel.host.showMessage("查无结果");
        }
    }
}
