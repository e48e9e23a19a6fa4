/*
 * Table tableModule in the shared database xxt_db, holding ModuleModel rows keyed by mno.
 * getInstance builds the single instance once, with the first caller's context and schema version
 * 2. The column names match ModuleModel fields. queryModulesOrdered returns every row sorted by
 * the column and direction the caller gives, or an empty list when no column is given.
 */
package mobile.com.cn.ui.sql;

import android.content.Context;

import com.alnevex.nutil.db.SqliteTable;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.http.rawmodel.ModuleModel;

public class ModuleDatabase extends SqliteTable<ModuleModel> {
	private static ModuleDatabase instance;
	private static int version4 = 2;

	public ModuleDatabase(String databaseName, String tableName, Context context, Class<ModuleModel> classType,
                          int version) {
		super(databaseName, tableName, context, classType, version);
	}

	public static ModuleDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new ModuleDatabase("xxt_db", "tableModule", context, ModuleModel.class, version4);
		}
		return instance;
	}

	@Override
	public void defineColumns() {

		defineColumn("mno", (byte) 1, (byte) 3, 100);

		defineTypedColumn("mname", (byte) 2, 50);
		defineTypedColumn("pic", (byte) 2, 300);
		defineTypedColumn("url", (byte) 2, 300);
		defineTypedColumn("sort", (byte) 3, 10);
		defineTypedColumn("desc", (byte) 2, 60);
		defineTypedColumn("isnew", (byte) 3, 1);

		defineTypedColumn("type", (byte) 3, 1);

		defineTypedColumn("needLogin", (byte) 3, 1);


		defineTypedColumn("updatetime", (byte) 2, 100);

	}

	@Override
	public String primaryKeyField() {
		return "mno";
	}

	public List<ModuleModel> queryModulesOrdered(String field, String asc) {
		if (null != field && !field.equals("")) {
			// Both strings go into the clause text unchanged; ("sort","asc") gives " 1=1 order by
			// sort asc".
			return super.query(" 1=1 order by " + field + " " + asc);
		} else {
			return new ArrayList<ModuleModel>();
		}
	}

}
