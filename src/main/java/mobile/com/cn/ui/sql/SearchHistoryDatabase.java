/*
 * Table tableSrarchHistroy in xxt_db, holding SearchAllModel rows keyed by the column i, with
 * schema version 2. getInstance keeps one instance built with the first caller's context.
 * querySearchHistory returns the rows of one type sorted by a chosen column, and an empty list
 * when the column is null or empty, whatever the type.
 */
package mobile.com.cn.ui.sql;

import android.content.Context;

import com.alnevex.nutil.db.SqliteTable;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.ui.model.SearchAllModel;

/**
 * 搜索历史记录数据库
 * 
 */
public class SearchHistoryDatabase extends SqliteTable<SearchAllModel> {

	private static SearchHistoryDatabase instance; // 单例
	private static int version5 = 2;

	public SearchHistoryDatabase(String databaseName, String tableName,
                                 Context context, Class<SearchAllModel> classType, int version) {
		super(databaseName, tableName, context, classType, version);
	}

	public static SearchHistoryDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new SearchHistoryDatabase("xxt_db", "tableSrarchHistroy",
					context, SearchAllModel.class, version5);
		}
		return instance;
	}

	public List<SearchAllModel> querySearchHistory(String type, String field, String asc) {
		if (null != field && !field.equals("")) {
			// The type is inserted without quotes; ("1","time","desc") gives " type=1 order by
			// time desc".
			return super.query(" type=" + type + " order by " + field + " " + asc);
		} else {
			return new ArrayList<SearchAllModel>();
		}
	}

	@Override
	public void defineColumns() {

		defineColumn("i", (byte) 1, (byte) 2, 8);

		defineTypedColumn("n", (byte) 2, 50);
		defineTypedColumn("c", (byte) 2, 30);
		defineTypedColumn("start", (byte) 2, 100);
		defineTypedColumn("end", (byte) 2, 100);
		defineTypedColumn("time", (byte) 4, 100);
		defineTypedColumn("type", (byte) 3, 10);
	}

	@Override
	public String primaryKeyField() {
		return "i";
	}
}
