/*
 * A Gson TypeToken for ResponseWaterCollection that CollectUtil creates and passes to
 * WaterQueryHandler, whose superclass receives it in place of a response class.
 */
package mobile.com.cn.ui.util;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.water.http.response.ResponseWaterCollection;

class WaterCollectionTypeToken extends TypeToken<ResponseWaterCollection> {
    final CollectUtil collectUtil;

    WaterCollectionTypeToken(CollectUtil collectUtil0) {
        collectUtil = collectUtil0;
    }
}
