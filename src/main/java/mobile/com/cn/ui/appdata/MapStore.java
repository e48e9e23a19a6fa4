/*
 * Keeps the app's current location in a static field, starting from fixed default coordinates on
 * the first read. setMap ignores null or invalid locations, so the last good one stays in place.
 */
package mobile.com.cn.ui.appdata;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.map.MyLocation;

/**
 *  所在地理位置
 */

public class MapStore {



    private static MyLocation map;

    public static MyLocation getMap()
    {
        if (map == null)
        {
            map = MyLocation.fromLatLonPoint(new LatLonPoint(23.159113, 113.278688));
        }
        return map;
    }

    public static void setMap( MyLocation map)
    {
        if (map != null && map.isValid())
        {
            MapStore.map = map;
            Logger.error("WTF", "setLatlng:" + map.toString());
        }
    }

}
