/*
 * Gson TypeToken subclass that captures the type List<BusPlanWaitTimeModel>, so
 * PlanItemClickListener can serialize a wait time list with its element type.
 */
package mobile.com.cn.ui.bus.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;

class BusWaitTimeListType extends TypeToken<List<BusPlanWaitTimeModel>> {
    final PlanItemClickListener holder;

    BusWaitTimeListType(PlanItemClickListener holder) {
        super();

        this.holder=holder;
    }
}
