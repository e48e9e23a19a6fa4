/*
 * Handles taps on a bus row's line entries. It reads the station name and the wait time list from
 * the shared StationClickFactory and opens either the station's wait time screen or one line's
 * route screen, chosen by its index. When the list is null, nothing happens.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusTimeInPlanActivity;
import mobile.com.cn.ui.http.HttpConfig;

class PlanItemClickListener implements View.OnClickListener {
    final StationClickFactory holder;
    private final int index;

    PlanItemClickListener(StationClickFactory holder,int index)
    {
        this.holder=holder;
        this.index=index;
    }

    @Override
    public void onClick(View v) {
        // index -1 opens the full wait time list of the station
        if (this.index == -1 && holder.waitTimes != null) {
            Intent intent = new Intent(holder.context,
                    BusTimeInPlanActivity.class);
            intent.putExtra(
                    "BUSTIMEINPLAN",
                    HttpConfig.gson.toJson(holder.waitTimes, new BusWaitTimeListType(this)
                            .getType()));
            intent.putExtra("BUSSTATIONINPLAN", holder.stationName);
            holder.context.startActivity(intent);
        } else {
            // Any other index selects that entry of the list; index -1 with a null list also ends
            // here and does nothing.
            if (holder.waitTimes != null) {
                Intent intent = new Intent(holder.context, BusRouteActivity.class);
                // Uses the same extra keys as BusWaitTimeAdapter's row click.
                intent.putExtra("line_name", holder.waitTimes.get(this.index).rln);
                intent.putExtra("line_id", holder.waitTimes.get(this.index).lid);
                intent.putExtra("line_direction", holder.waitTimes.get(this.index).line_direction);
                intent.putExtra("gaode_line_id", holder.waitTimes.get(this.index).busMapLineid);
                holder.context.startActivity(intent);
            }
        }

    }
}
