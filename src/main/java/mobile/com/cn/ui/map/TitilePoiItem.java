/*
 * PoiItem copy whose equality also matches any PoiItem with the same title; fromPoiItems relies on
 * that to drop same-titled entries.
 */
package mobile.com.cn.ui.map;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class TitilePoiItem extends PoiItem {

	public TitilePoiItem(String poiId, LatLonPoint latLonPoint, String title,
			String snippet) {
		super(poiId, latLonPoint, title, snippet);
	}

	public static List<TitilePoiItem> fromPoiItems(List<PoiItem> pitems) {
		List<TitilePoiItem> result = new ArrayList<TitilePoiItem>();
		for (PoiItem poiItem : pitems) {
			TitilePoiItem titilePoiItem = new TitilePoiItem(
					poiItem.getPoiId(), poiItem.getLatLonPoint(),
					poiItem.getTitle(), poiItem.getSnippet());
			
			// contains calls equals, so a later item with an already-seen title is skipped; the
			// first one wins and input order is kept.
			if( !result.contains(titilePoiItem))
			{
				result.add( titilePoiItem);
			}
		}
		return result;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		// A title match alone counts as equal, regardless of id or position.
		if (o instanceof PoiItem && getTitle().equals(((PoiItem)o).getTitle())) {
			return true;
		}
		return super.equals(o);
	}
}
