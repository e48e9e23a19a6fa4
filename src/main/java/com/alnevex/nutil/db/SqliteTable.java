/*
 * Maps the public fields of an entity class onto one SQLite table. A subclass declares columns in
 * defineColumns, and the constructor then creates the table or migrates it. query, insert, count
 * and the deletes build SQL text from that column list. Each operation brackets its work with
 * openDatabase and closeDatabase, which share one reference-counted SQLiteDatabase per file path
 * through static maps. The schema version is stored in PreferenceStore under "Table_" plus the
 * table name, and a changed version triggers a rename, copy and drop migration.
 */
package com.alnevex.nutil.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.FilterableList;
import com.alnevex.nutil.comm.PreferenceStore;
import com.alnevex.nutil.annotation.FieldMarker;
import com.alnevex.nutil.annotation.FieldOption;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SqliteTable<T> {
	/**
	 * Order matters: createTable, joinColumns and insert all walk this list in insertion order, so
	 * the column list and the values list line up.
	 */
	private FilterableList< ColumnInfo,String> columns = new ColumnMatcher(this); //字段列表
	private String dbPath=""; //数据库文件路径
	private String tableName=""; //表名
	
	private Class<T> entityClass = null;
	/**
	 * Filled on the first joinColumns call and never rebuilt, so columns added after the first
	 * query or insert are left out of later SQL.
	 */
	private String columnList = null;
	private Context context;
	private Field[] fieldCache = null;
	private int version = -1;
	/**
	 * Used both to format dates in insert and to parse them back in queryEntities, so stored
	 * DATETIME text must keep this exact pattern.
	 */
	private SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public abstract void defineColumns();
	public abstract String primaryKeyField();
	
	private boolean fromAnnotations = false;
	
	/**
	 * 多线程并发存取同一个db的控制
	 */
	private static HashMap<String,AtomicInteger> openCounts = new HashMap<String, AtomicInteger>();
	/**
	 * Both maps are keyed by the full file path, so every table object on the same file shares one
	 * lock and one open handle.
	 */
	private static HashMap<String,Object> locks = new HashMap<String, Object>();
	private static HashMap<String,SQLiteDatabase> openDatabases = new HashMap<String, SQLiteDatabase>();
	
	/**
	 * Key type 1 gives " PRIMARY KEY NOT NULL", 2 gives " INTEGER PRIMARY KEY", and any other
	 * value adds nothing.
	 */
	private String primaryKeyClause(byte keyType){
		StringBuilder position = new StringBuilder();
		switch(keyType){
			case 1:
				position.append(" PRIMARY KEY NOT NULL");
				break;
			case 2:
				position.append(" INTEGER PRIMARY KEY");
				break;
		}
		return position.toString();
	}
	
	/**
	 * Example: type 2, length 20, default "" gives " VARCHAR(20)  NOT NULL DEFAULT '' ". Type -1
	 * emits no type text, so an autoincrement column reads "id INTEGER PRIMARY KEY" once the key
	 * clause is appended.
	 */
	private String columnDefinition(byte sqlType,int length,String defaultValue){
		StringBuilder position = new StringBuilder();
		switch(sqlType){
			case 2:
				if(length>0) position.append(" VARCHAR(" + length + ") ");
				else position.append(" VARCHAR ");
				break;
			case 3:
				position.append(" INTEGER ");
				break;
			case 4:
				position.append(" double ");
			    break;
			case 5:
				position.append(" DATETIME ");
			    break;
		}
		// An empty default adds a clause only for text columns. Numeric, real and date columns
		// stay nullable with no default.
		if("".equals(defaultValue)) {
			switch(sqlType){
			case 2:
				position.append(" NOT NULL DEFAULT '' ");
				break;
			}
		}
		else{
			switch(sqlType){
			case 5:
			case 2:
				position.append(" DEFAULT '"+ defaultValue + "'");
				break;
			
			case 3:
			case 4:
				position.append(" DEFAULT "+ defaultValue);
				break;
			}
		}
		return position.toString();
		
	}
	
	private List<String> readColumnNames(SQLiteDatabase db){
		List<String> names = new ArrayList<String>();
		// A LIMIT 0,1 query is enough, because the cursor reports the column names even when the
		// table holds no rows.
		String SQL = "SELECT * FROM "+this.tableName+" limit 0,1";
		Cursor c = db.rawQuery(SQL, null);
		String[] names1 = c.getColumnNames();
		for(String s : names1){
			names.add(s);
		}
		c.close();
		return names;
	}
	
	/**
	 * Synchronized on the class, so two threads asking for the same path always get the same lock
	 * object.
	 */
	private static synchronized Object lockFor(String dbPath){
		Object lock;
		if(locks.containsKey(dbPath)){
			lock = locks.get(dbPath);
		}else{
			lock = new Object();
			locks.put(dbPath, lock);
		}
		return lock;
	}
	
	private static synchronized AtomicInteger openCounterFor(String dbPath){
		AtomicInteger counter;
		if(openCounts.containsKey(dbPath)){
			counter = openCounts.get(dbPath);
		}else{
			counter = new AtomicInteger();
			openCounts.put(dbPath, counter);
		}
		return counter;
	}
	
	
	/**
	 * defineColumns runs inside this constructor, before the subclass's own field initializers,
	 * and must fill the column list before migrateTable, because createTable does nothing when the
	 * list is empty.
	 */
	public SqliteTable(String dbName,String tableName,Context context,Class<T> entityClass,int version){
		this.dbPath = databaseDir(context)+dbName;
		this.context = context.getApplicationContext();
		this.entityClass = entityClass;
		this.tableName = tableName;
		this.version = version;
		
		defineColumns();
		if(fromAnnotations)	loadAnnotations();
		
		migrateTable();
	}
	
	/**
	 * Each row becomes a new instance built with the no-arg constructor. Every public field that
	 * has a same-named column is set according to its sqlType. A field that fails to convert keeps
	 * its default value. A row whose instance cannot be created is skipped. Returns an empty list
	 * when no rows match.
	 */
	private List<T> queryEntities(String SQL){
		SQLiteDatabase db = this.openDatabase();
		Cursor c;
		c = db.rawQuery(SQL, null);
		List<T> ret = new ArrayList<T>();
		
		while(c.moveToNext()){
			try{
				T TObject = entityClass.newInstance();
				Field[] fields = this.getFields();
				for(Field f :fields){
					try{
						ColumnInfo column = columns.findFirst(f.getName());
						if(column != null){
							switch(column.sqlType){
							case 2:
								f.set(TObject, c.getString(c.getColumnIndex(f.getName())));
								break;
							case -1:
							case 3:
								f.set(TObject, c.getInt(c.getColumnIndex(f.getName())));
								break;
							case 4:
								f.set(TObject, c.getDouble(c.getColumnIndex(f.getName())));
								break;
							case 5:
								String d = c.getString(c.getColumnIndex(f.getName()));
								// A NULL or empty stored date leaves the field null instead of
								// throwing a parse error.
								if(d == null || "".equals(d)){
									f.set(TObject, null);
								}else{
									f.set(TObject, dateFormat.parse(d));
								}
								break;
							}
						}
					}catch(Exception e1){
					}
				}
				ret.add(TObject);			
			}catch(Exception e2){
			}
		}
		c.close();
		this.closeDatabase();
		return ret;
	}
	
	/**
	 * whereClause is appended verbatim after " where ". Null or "" returns every row.
	 */
	public List<T> query(String whereClause){
		StringBuilder SQL = new StringBuilder("SELECT ");
		SQL.append(this.joinColumns());
		SQL.append(" from "+this.tableName );
		if(whereClause != null && !"".equals(whereClause)){
			SQL.append(" where ").append(whereClause);
		}
		return queryEntities(SQL.toString());		
	}
	
	private void loadAnnotations(){
		Field[] fields = getFields();
		FieldOption option;
		FieldMarker marker;
		for(Field f: fields){
			option = f.getAnnotation(FieldOption.class);
			if(option == null) continue;
			ColumnInfo column = new ColumnInfo();
			column.setName(f.getName());
			if(option.enabled()){
				marker = f.getAnnotation(FieldMarker.class);
				if(marker != null) column.setSqlType((byte)2);
				else column.setKeyType((byte)1);
			}
			column.setDefaultValue(option.label());
			if (column.getKeyType() == 2){
				column.setSqlType((byte)-1);
			}else{
				column.setSqlType(option.type());
			}
			column.setLength(option.order());
			addColumn(column);
		}
	}
	
	//取得数据库文件所在目录
	public static String databaseDir(Context context){
		return context.getFilesDir().getAbsolutePath() + "/GciDataBase/";
	}
	
	
	/**
	 * The caller whose increment makes the count 1 opens the file, and later callers reuse the
	 * cached handle. Every call must be paired with closeDatabase, or the file stays open.
	 */
	public SQLiteDatabase openDatabase(){
		synchronized(lockFor(dbPath)){
			SQLiteDatabase db;
			int count = openCounterFor(dbPath).incrementAndGet();
			if(count == 1){
				db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE, null);
				openDatabases.put(dbPath, db);
			}else{
				db = openDatabases.get(dbPath);
			}
			return db;
		}
	}
	
	public void closeDatabase(){
		synchronized(lockFor(dbPath)){
			AtomicInteger counter =  openCounterFor(dbPath);
			int count =  counter.decrementAndGet();
			// When the count reaches zero the handle is closed and dropped. Resetting the counter
			// to 0 keeps an unmatched extra close from pushing it negative, which would stop the
			// next open from reopening the file.
			if(count <= 0){
				SQLiteDatabase db = openDatabases.get(dbPath);
				if(db != null && db.isOpen()){
					db.close();
					openDatabases.remove(dbPath);
				}
				counter.set(0);
			}
		}
	}
	
	//创建表
	public void createTable(SQLiteDatabase db){
		// Example: columns id (key 2) and name (text, length 20) give "create table if not exists
		// T(id INTEGER PRIMARY KEY,name VARCHAR(20)  NOT NULL DEFAULT '' )". If no columns are
		// defined, no statement is run.
		if(columns.size() == 0)
			return;
		StringBuffer create=new StringBuffer(350);
		create.append("create table if not exists ");
		create.append(tableName);
		create.append("(");
		for(ColumnInfo column : columns){
			create.append(column.name);
			
			if(column.keyType > 0){
				create.append(columnDefinition(column.sqlType,column.length,column.defaultValue));
				create.append(primaryKeyClause(column.keyType));
			}
			else
				create.append(columnDefinition(column.sqlType,column.length,column.defaultValue));
			// A comma goes after every column except the last. The last column is recognised by
			// reference identity with the list's final element.
			if(column != columns.get(columns.size()-1))
				create.append(",");
		}
		create.append(")");
		
		Logger.error("建表语句:"+create.toString());
		db.execSQL(create.toString());
		Logger.error("建表语句执行完成");
	}
	
	
	public void addColumn(ColumnInfo column){
		this.columns.add(column);
	}

	/**
	 * 取得字段列表字符串
	 */
	private synchronized String joinColumns(){
		// Example: columns id and name give "id,name". The trailing comma is removed by the
		// substring.
		if(columnList == null){
			columnList = "";
			for(ColumnInfo column:this.columns)
				columnList +=  column.name+",";
			
			columnList = columnList.substring(0,columnList.length()-1);
		}
		return columnList;
	}
	
	public int count(String colName, String whereClause){
		// colName and whereClause go into the SQL unchanged. The loop keeps the last row's count,
		// and the result is 0 if the query returns no row.
		StringBuilder SQL = new StringBuilder("select count("+ colName +") as counts from "+ this.tableName );
				
		if(whereClause != null && !"".equals(whereClause)){
			SQL.append(" where ").append(whereClause);
		}
		
		SQLiteDatabase db = this.openDatabase();
		Cursor c = db.rawQuery(SQL.toString(), null);
		int ret = 0;
		while(c.moveToNext()){
			ret = c.getInt(c.getColumnIndex("counts"));
		}
		c.close();
		this.closeDatabase();
		return ret;
	}
	//加入新的记录
	public void insert(T obj) {
		// Values are built in column order from the same-named public fields. Example: text
		// O'Brien becomes 'O''Brien'. A date becomes datetime('yyyy-MM-dd HH:mm:ss'), and a null
		// date or an autoincrement column becomes null. Any exception is logged with the SQL and
		// swallowed, so the row is simply not inserted.
		SQLiteDatabase db = null;
		String sql = "";
		try {
			
			sql = "insert into "+this.tableName +"("+ this.joinColumns() + ") values(";
			for(ColumnInfo column:this.columns)
			{
				Field[] fields = this.getFields();
				for(int i= 0;i<fields.length;i++){
					if(column.name.equals(fields[i].getName())){
						Object value = null;
						switch (column.sqlType) {
						case -1:
							sql += "null,";
							break;
						case 2:
							value = fields[i].get(obj);
							if(value != null)
								sql += "'"+value.toString().replace("'", "''")  + "',";
							else
								sql += "'',";
							break;
						case 3:
						case 4:
							// Numeric fields must be non-null: toString on null throws, and the
							// outer catch drops the insert.
							sql += fields[i].get(obj).toString() + ",";
							break;
						case 5:
							value = fields[i].get(obj);
							if(value != null)
								sql += "datetime('"+dateFormat.format((Date)value) + "'),";
							else
								sql += "null,";
						 	 break;
						}
						break;
					}
				}
					
			}
			// Removes the comma left after the last value before closing the parenthesis.
			sql = sql.substring(0,sql.length()-1);
			sql += ")";
			db = this.openDatabase();
			db.execSQL(sql);	
		} catch (Exception e) {
			Log.e("Sql",sql);
			e.printStackTrace();
		} finally{
			// db is assigned only after the SQL is built, so a failure while building never
			// releases a count that was not taken.
			if(db != null) this.closeDatabase();
			
		}
	}
	
	

	/**
	 * Cached after the first call. Class.getFields returns only public fields, including inherited
	 * ones.
	 */
	protected Field[] getFields(){
		if(fieldCache == null){
			fieldCache = entityClass.getFields();
		}
		return fieldCache;
	}
	
	
	//自定义字段
	public void defineColumn(String name,byte keyType,byte sqlType,int length){
		// Intended for use from defineColumns. Key type 2 forces the type to autoincrement,
		// whatever sqlType is passed.
		ColumnInfo column = new ColumnInfo(name,keyType,sqlType,length);
		columns.add(column);
	}
	
	//自定义字段
	public void defineTypedColumn(String name,byte sqlType,int length){
		ColumnInfo column = new ColumnInfo(name,(byte)0,sqlType,length);
		columns.add(column);
	}
	
	
	public void deleteWhere(String where){
		// A null or empty condition deletes every row in the table.
		String SQL = "delete from " + this.tableName;
		if(where != null && !"".equals(where))
		{
			SQL += " where " + where;
		}
		SQLiteDatabase db = this.openDatabase();
		db.execSQL(SQL);
		this.closeDatabase();
	}
	
	
	public void migrateTable(){
		// No stored version means a new table: it is created and the version recorded. A stored
		// version equal to the current one does nothing.
		String tableVersion = PreferenceStore.getInstance(this.context).getString("Table_"+this.tableName);
		SQLiteDatabase db = null;
		if(tableVersion == null || "".equals(tableVersion))
		{
			try{
				//如果是新表，直接创建
				ensureTable();
				// The version is recorded only if ensureTable did not throw, so a failed creation
				// is retried on the next construction.
				PreferenceStore.getInstance(this.context).putString("Table_"+this.tableName, this.version +"");
			}catch(Exception e){
			}
			
		}
		else
		{
			// Example: stored "1" and version 2. Any leftover T_Temp is dropped, T is renamed to
			// T_Temp and recreated with the current columns. Columns found in both the old and new
			// schema are copied, then T_Temp is dropped, all inside one transaction.
			if(Integer.parseInt(tableVersion) != this.version)
			{
				String alertTableName = "ALTER TABLE " + this.tableName + " RENAME TO " + this.tableName + "_Temp;";
				
				String dropTable = "DROP TABLE IF EXISTS "+ this.tableName + "_Temp";
				try {
					db = this.openDatabase();
					// Old column names are read before the rename, and only those still defined
					// are copied, so removed columns are discarded and new ones get their
					// defaults.
					List<String> oldCols = readColumnNames(db);
					StringBuilder insertSql;
					db.beginTransaction();
					String sql = dropTable;
					db.execSQL(sql);
					
					sql = alertTableName; //将原来的表重命名为*_Temp
					db.execSQL(sql);
					
					createTable(db);
					insertSql = new StringBuilder(350).append("INSERT INTO " + this.tableName +"(");
					String colNames = "";
					for(String name : oldCols){
						if(this.columns.containsMatch(name))
							colNames += name + ",";
					}
					// If no old column is still defined, substring(0,-1) throws. The transaction
					// then ends without success and rolls back, and the old version stays stored.
					colNames = colNames.substring(0,colNames.length()-1);
					
					
					insertSql.append(colNames).append(") SELECT ").append(colNames).append(" From " + this.tableName+"_Temp");
					db.execSQL(insertSql.toString());
					
					db.execSQL(dropTable);
					db.setTransactionSuccessful();
						
					// Saving the version after setTransactionSuccessful means any earlier failure
					// leaves the old version, so migration is tried again next time.
					PreferenceStore.getInstance(this.context).putString("Table_"+this.tableName, this.version +"");
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(db != null)
					{
						db.endTransaction();
						this.closeDatabase();
					}
					
				}
			}
		}
	}
	
	/**
	 * Finds the public field named by primaryKeyField, reads its value as text and delegates to
	 * deleteByKey. A null key value throws and is only logged.
	 */
	public void deleteEntity(T entity) {

		try{
			Field field = null;
			Field[] fields = this.getFields();
			for(Field f :fields){
				if(this.primaryKeyField().equals(f.getName())){
						field = f;
						break;				
				}
			}
			if(field != null)
				deleteByKey(field.get(entity).toString());
			
		}catch (Exception e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		}

	}
	public void deleteByKey(String val) {
		try{
			Field field = null;
			Field[] fields = this.getFields();
			for(Field f :fields){
				if(this.primaryKeyField().equals(f.getName())){
						field = f;
						break;				
				}
			}
			if(field != null)
			{
				// Deletes only when both a public field and a defined column carry the primary key
				// name. The key goes in as a bound argument, not as SQL text.
				ColumnInfo column = this.columns.findFirst(this.primaryKeyField());
				if(column != null){
					String whereClause = " "+this.primaryKeyField()+" = ?";
					SQLiteDatabase db = this.openDatabase();
					try{
						db.delete(this.tableName, whereClause, new String[]{val});
					}finally{
						this.closeDatabase();
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		}
	}
	
	/**
	 * Opens and closes around createTable so the reference count stays balanced.
	 */
	public void ensureTable(){
		this.createTable(this.openDatabase());
		this.closeDatabase();
	}
}
