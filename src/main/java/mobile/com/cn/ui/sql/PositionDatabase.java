/*
 * Table tableEndpositionHistroy in the shared database xxt_db, holding PositionModel rows keyed by
 * keyname. getInstance creates the single instance once, with the first caller's context and
 * schema version 1, and later calls ignore their context. queryPositionsOrdered returns every row
 * sorted by a caller-chosen column and direction, or a new empty list when the column is null or
 * empty.
 */
package mobile.com.cn.ui.sql;

import android.content.Context;

import com.alnevex.nutil.db.SqliteTable;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.bus.model.PositionModel;

public class PositionDatabase extends SqliteTable<PositionModel> {

    private static PositionDatabase instance;
    private static int version3 = 1;

    public PositionDatabase(String databaseName, String tableName, Context context, Class<PositionModel> classType, int version) {
        super(databaseName, tableName, context, classType, version);

    }

    public static PositionDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PositionDatabase("xxt_db", "tableEndpositionHistroy", context, PositionModel.class, version3);
        }
        return instance;
    }

    @Override
    public void defineColumns() {
        defineColumn("keyname", (byte) 1, (byte) 4, 100);
        defineTypedColumn("name", (byte) 2, 50);
        defineTypedColumn("aMapLat", (byte) 4, 100);
        defineTypedColumn("aMapLon", (byte) 4, 100);
        defineTypedColumn("address", (byte) 2, 100);

    }

    @Override
    public String primaryKeyField() {
        return "keyname";
    }

    public List<PositionModel> queryPositionsOrdered(String field, String asc) {
        if (null != field && !field.equals("")) {
            // The strings are appended as given; ("name","desc") yields " 1=1 order by name desc".
            return super.query(" 1=1 order by " + field + " " + asc);
        } else {
            return new ArrayList<PositionModel>();
        }
    }
}
