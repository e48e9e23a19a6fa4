/*
 * Keeps three capped, most-recent-first histories in local databases: end positions, translate
 * entries and search entries. Each save method follows the same pattern. It looks for a stored row
 * matching the new item, and if one exists it deletes and reinserts that row with a fresh
 * timestamp so it sorts first. Otherwise it inserts the item, first evicting the oldest row when
 * 20 are already stored. The getters order rows by those timestamps, newest first, and the save
 * methods use them to find the row to evict.
 */
package mobile.com.cn.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.alnevex.nutil.Logger;

import java.util.List;

import mobile.com.cn.ui.bus.model.PositionModel;
import mobile.com.cn.ui.sql.PositionDatabase;
import mobile.com.cn.ui.sql.SearchHistoryDatabase;
import mobile.com.cn.ui.sql.TranslateHistoryDatabase;
import mobile.com.cn.ui.sql.model.TranslateHistoryModel;
import mobile.com.cn.ui.ui.model.SearchAllModel;

public class HistoryUtil {
    private Context context;

    public HistoryUtil(Context context) {
        this.context = context;
    }

    /**
     * actype is turned into text for the query and results come back ordered by time, newest
     * first.
     */
    public List<SearchAllModel> getSearchHistory(int actype) {
        Logger.debug("HistoryUtil", "Get  SearchTxt By " + actype + " time Desc");
        return SearchHistoryDatabase.getInstance(context).querySearchHistory("" + actype, "time", "DESC");
    }

    public void clearSearchHistory() {
        Logger.debug("HistoryUtil", "Delete All  SearchTxt");
        // The always-true condition 1=1 deletes every row; the clear methods below use the same
        // idiom.
        SearchHistoryDatabase.getInstance(context).deleteWhere("1=1");
    }

    public void saveEndPosition(PositionModel position) {
        if (position != null) {
            // A position counts as already saved only when both map coordinates match exactly.
            List<PositionModel> sts =
                    PositionDatabase.getInstance(context).query(" aMapLat=" + position.aMapLat + " AND aMapLon="
                            + position.aMapLon);
            if (sts.size() == 0) {
                // Example: with 20 stored rows the count is 20, which is not below 20, so the else
                // branch deletes the last entry of getEndPositions. That list is ordered by
                // keyname descending, so the last entry is the oldest, and the table stays at 20
                // rows.
                if (PositionDatabase.getInstance(context).count("keyname", "keyname is not NULL") < 20) {
                    Logger.debug("HistoryUtil", "Insert New SearchTxt");
                    // keyname holds the save time in milliseconds and is the sort key
                    // getEndPositions uses.
                    position.keyname = System.currentTimeMillis();
                    PositionDatabase.getInstance(context).insert(position);
                } else {
                    List<PositionModel> all = getEndPositions();
                    PositionDatabase.getInstance(context).deleteEntity(all.get(all.size() - 1));
                    position.keyname = System.currentTimeMillis();
                    PositionDatabase.getInstance(context).insert(position);
                }
            } else {
                Logger.debug("HistoryUtil", "Update  SearchTxt");
                PositionModel model = sts.get(0);
                // Deleting and reinserting with a new keyname moves a revisited position to the
                // front.
                PositionDatabase.getInstance(context).deleteEntity(model);
                model.keyname = System.currentTimeMillis();
                PositionDatabase.getInstance(context).insert(model);
            }
        }
    }

    public void saveTranslateHistory(TranslateHistoryModel translate) {
        // Entries are matched on end coordinates only.
        List<TranslateHistoryModel> translates =
                TranslateHistoryDatabase.getInstance(context).query(" endlat=" + translate.endlat + " AND endlon="
                        + translate.endlon);
        if (translates.size() == 0) {
            if (TranslateHistoryDatabase.getInstance(context).count("number", "number is not NULL") < 20) {
                Logger.debug("HistoryUtil", "Insert New TranslateTxt");
                translate.time = System.currentTimeMillis();
                // time orders getTranslateHistory, and number is what the 20-row cap counts.
                translate.number = System.currentTimeMillis();
                TranslateHistoryDatabase.getInstance(context).insert(translate);
            } else {
                List<TranslateHistoryModel> all = getTranslateHistory();
                TranslateHistoryDatabase.getInstance(context).deleteEntity(all.get(all.size() - 1));
                translate.time = System.currentTimeMillis();
                translate.number = System.currentTimeMillis();
                TranslateHistoryDatabase.getInstance(context).insert(translate);
            }
        } else {
            Logger.debug("HistoryUtil", "Update  TranslateTxt");
            TranslateHistoryModel model = translates.get(0);
            TranslateHistoryDatabase.getInstance(context).deleteEntity(model);
            // Reuse refreshes time only; number keeps the value it got on first insert.
            model.time = System.currentTimeMillis();
            TranslateHistoryDatabase.getInstance(context).insert(model);
        }
    }

    public void saveSearchHistory(SearchAllModel model) {
        if (model != null && !TextUtils.isEmpty(model.i)) {
            // quote and escape the text so it cannot alter the where clause
            List<SearchAllModel> sts = SearchHistoryDatabase.getInstance(context)
                    .query("i='" + model.i.replace("'", "''") + "'");
            if (sts.size() == 0) {
                // Duplicates are matched on the text i alone, across all types, but the cap of 20
                // is counted per type. Eviction takes the oldest row of that same type from
                // getSearchHistory.
                if (SearchHistoryDatabase.getInstance(context).count("i", "i is not NULL AND type=" + model.type) < 20) {
                    Logger.debug("HistoryUtil", "Insert New SearchTxt");
                    model.time = System.currentTimeMillis();
                    SearchHistoryDatabase.getInstance(context).insert(model);
                } else {
                    List<SearchAllModel> all = getSearchHistory(model.type);
                    SearchHistoryDatabase.getInstance(context).deleteEntity(all.get(all.size() - 1));
                    model.time = System.currentTimeMillis();
                    SearchHistoryDatabase.getInstance(context).insert(model);
                }
            } else {
                Logger.debug("HistoryUtil", "Update  SearchTxt");
                SearchAllModel smodel = sts.get(0);
                SearchHistoryDatabase.getInstance(context).deleteEntity(smodel);
                smodel.time = System.currentTimeMillis();
                SearchHistoryDatabase.getInstance(context).insert(smodel);
            }
        }
    }

    public void clearTranslateHistory() {
        Logger.debug("HistoryUtil", "Delete All TranslateTxt");
        TranslateHistoryDatabase.getInstance(context).deleteWhere("1=1");
    }

    public void deleteTranslateHistory(TranslateHistoryModel model) {
        Logger.debug("HistoryUtil", "Delete One TranslateTxt");
        TranslateHistoryDatabase.getInstance(context).deleteEntity(model);
    }

    public void clearEndPositions() {
        Logger.debug("HistoryUtil", "Delete All  EndPosition");
        PositionDatabase.getInstance(context).deleteWhere("1=1");
    }

    public List<PositionModel> getEndPositions() {
        Logger.debug("HistoryUtil", "Get  ndposition By time Desc");
        return PositionDatabase.getInstance(context).queryPositionsOrdered("keyname", "DESC");
    }

    public List<TranslateHistoryModel> getTranslateHistory() {
        Logger.debug("HistoryUtil", "Get  TranslateTxt By time Desc");
        return TranslateHistoryDatabase.getInstance(context).queryTranslateHistoryOrdered("time", "DESC");
    }

}
