/*
 * Singleton SQLite table that stores one ImageCacheModel row per cached image, with the digest ID
 * as primary key, the file path and the zoom. The first getInstance call creates the table with
 * fixed database and table names, and later calls ignore the context they are given.
 */
package com.alnevex.nutil.imagecache;

import android.content.Context;

import com.alnevex.nutil.db.SqliteTable;

public class ImageDatabase extends SqliteTable<ImageCacheModel> {
	
	private static ImageDatabase instance = null;
	
	public static ImageDatabase getInstance(Context context){
		if( instance == null ){
			instance = new ImageDatabase("GciImageDB", "ImageTable", context, ImageCacheModel.class, 1);
		}
		return instance;
	}

	public ImageDatabase(String dbPath, String tableName, Context context, Class<ImageCacheModel> entityType, int dbVersion) {
		super(dbPath, tableName, context, entityType, dbVersion);
	}

	@Override
	public void defineColumns() {
		defineColumn("ID",(byte)1, (byte)2, 40);
		defineTypedColumn("ImagePath",(byte)2, 120);
		defineTypedColumn("Zoom",(byte)4, 0);
	}

	@Override
	public String primaryKeyField() {
		return "ID";
	}

}
