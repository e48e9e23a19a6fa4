/*
 * Table tableTranslateHistroy in xxt_db, holding TranslateHistoryModel rows keyed by number, with
 * schema version 1. getInstance creates one instance from the first caller's context and returns
 * it to every later caller. queryTranslateHistoryOrdered returns all rows sorted by the given
 * column and direction, or an empty list when no column is given.
 */
package mobile.com.cn.ui.sql;

import android.content.Context;

import com.alnevex.nutil.db.SqliteTable;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.sql.model.TranslateHistoryModel;

public class TranslateHistoryDatabase extends SqliteTable<TranslateHistoryModel> {

	private static TranslateHistoryDatabase instance;
	private static int version6 = 1;

	public TranslateHistoryDatabase(String databaseName, String tableName, Context context, Class<TranslateHistoryModel> classType, int version) {
		super(databaseName, tableName, context, classType, version);

	}

	public static TranslateHistoryDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new TranslateHistoryDatabase("xxt_db", "tableTranslateHistroy",context,TranslateHistoryModel.class,version6);
		}
		return instance;
	}

	@Override
	public void defineColumns() {
		defineColumn("number", (byte) 1, (byte) 4, 100);
		defineTypedColumn("startname", (byte) 2, 50);
		defineTypedColumn("endname", (byte) 2, 50);
		defineTypedColumn("startlat", (byte) 4, 100);
		defineTypedColumn("startlon", (byte) 4, 100);
		defineTypedColumn("endlon", (byte) 4, 100);
		defineTypedColumn("endlat", (byte) 4, 100);
		defineTypedColumn("time", (byte) 4, 100);

	}

	@Override
	public String primaryKeyField() {
		return "number";
	}

	public List<TranslateHistoryModel> queryTranslateHistoryOrdered(String field, String asc) {
		// With a column of "time" and "desc", the query text becomes " 1=1 order by time desc".
		if (null != field && !field.equals("")) {
			return super.query(" 1=1 order by " + field + " " + asc);
		} else {
			return new ArrayList<TranslateHistoryModel>();
		}
	}
}
