/*
 * Holds one table column's definition (name, key kind, type code, length and default text), which
 * SqliteTable turns into DDL and uses to map entity fields by name.
 */
package com.alnevex.nutil.db;

public class ColumnInfo{
	
	public String name = "";
	public byte keyType = 0;//primary key: 0:normal,1:PRIMARY KEY NOT NULL,2:INTEGER PRIMARY KEY
	public byte sqlType = 0; // -1:Autoincrement; 0:没定义,2：字符，3：数值，4：浮点数，5：日期 
	public int length=0;
	public String defaultValue ="";
	
	public ColumnInfo(){
		
	}
	public ColumnInfo(String name, byte keyType, byte sqlType, int length) {
		this.name = name;
		
		this.sqlType = sqlType;
		
		this.length = length;
		
		this.keyType = keyType;
		// An INTEGER PRIMARY KEY column is marked with sqlType -1, so insert writes null for it
		// and SQLite assigns the row id.
		if( this.keyType == 2)
			this.sqlType = -1;
	}
	
	public byte getKeyType() {
		return keyType;
	}
	public void setKeyType(byte keyType) {
		this.keyType = keyType;
	}	
	public void setLength(int length) {
		this.length = length;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSqlType(byte sqlType) {
		this.sqlType = sqlType;
	}
	public void setDefaultValue(String defaultValue){
		this.defaultValue = defaultValue;
	}
	
}
