/*
 * Column list whose match test compares a column's name exactly (case-sensitive) with a lookup
 * string, used by SqliteTable's findFirst and containsMatch calls.
 */
package com.alnevex.nutil.db;

import com.alnevex.nutil.base.FilterableList;

class ColumnMatcher extends FilterableList<ColumnInfo, String>{
	private static final long serialVersionUID = 1L;
	final SqliteTable table;
	ColumnMatcher(SqliteTable table){
		this.table = table;
	}
	
	@Override
	protected boolean matches(ColumnInfo item, String context) {
		return item.name.equals(context);
	}
	
}
