/*
 * Builds a table over the Place entity inside a Robolectric app and checks that rows round-trip
 * through insert and query. It also checks that count and the three kinds of delete shrink the
 * table as expected, and that reopening the table as version 2 with one more column keeps the old
 * row. The ids helper turns the key column of a query result into a short string for the asserts.
 */
package com.alnevex.nutil.db;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * SqliteTable as the app's history tables use it: string key, text/integer/double columns,
 * insert, query with where and order, count, the three deletes and a schema version change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqliteTableTest {

	public static class Place {
		public String i;
		public String n;
		public int type;
		public double time;
		public String extra;
	}

	static class PlaceTable extends SqliteTable<Place> {
		PlaceTable(Context context, int version) {
			// Both versions open database test_db and table places; only the version number and
			// the column set differ.
			super("test_db", "places", context, Place.class, version);
		}

		@Override
		public void defineColumns() {
			defineColumn("i", (byte) 1, (byte) 2, 8);
			defineTypedColumn("n", (byte) 2, 50);
			defineTypedColumn("type", (byte) 3, 10);
			defineTypedColumn("time", (byte) 4, 100);
			// called from the SqliteTable constructor, so version 2 is told by its class
			if (getClass() == PlaceTable2.class) {
				defineTypedColumn("extra", (byte) 2, 20);
			}
		}

		@Override
		public String primaryKeyField() {
			return "i";
		}
	}

	static class PlaceTable2 extends PlaceTable {
		PlaceTable2(Context context) {
			super(context, 2);
		}
	}

	private static Place place(String id, String name, int type, double time) {
		Place p = new Place();
		p.i = id;
		p.n = name;
		p.type = type;
		p.time = time;
		return p;
	}

	@Test
	public void insertQueryCountDelete() {
		Context context = RuntimeEnvironment.getApplication();
		PlaceTable table = new PlaceTable(context, 1);
		table.insert(place("1", "火车站", 1, 100.5));
		// The name holds a single quote, so the query below also checks that a quoted text value
		// survives the round trip.
		table.insert(place("2", "天河城's", 1, 300.25));
		table.insert(place("3", "客村", 2, 200));

		// The where clause keeps its leading space and carries an order by; with type 1 only ids 1
		// and 2 match, and time DESC puts 300.25 ahead of 100.5.
		List<Place> ones = table.query(" type=1 order by time DESC");
		assertEquals(2, ones.size());
		assertEquals("天河城's", ones.get(0).n);
		assertEquals(300.25, ones.get(0).time, 0.0001);
		assertEquals(1, ones.get(0).type);
		// All three rows have a name, so the count is 3.
		assertEquals(3, table.count("n", "n is not NULL"));

		// Deleting the entity removes id 2 and leaves 2 rows; deleteByKey then removes id 3, and
		// the always-true 1=1 clears the last row.
		table.deleteEntity(ones.get(0));
		assertEquals(2, table.count("n", null));
		table.deleteByKey("3");
		assertEquals("[1]", ids(table.query(null)));
		table.deleteWhere("1=1");
		assertEquals(0, table.query(null).size());
	}

	@Test
	public void versionChangeKeepsRows() {
		Context context = RuntimeEnvironment.getApplication();
		PlaceTable table = new PlaceTable(context, 1);
		table.insert(place("1", "火车站", 1, 1));
		// Built over the same database and table after version 1 has written row 1, so the version
		// change must keep that row.
		PlaceTable2 upgraded = new PlaceTable2(context);
		Place p = place("2", "客村", 2, 2);
		p.extra = "新列";
		upgraded.insert(p);
		List<Place> all = upgraded.query(" 1=1 order by i");
		assertEquals("[1, 2]", ids(all));
		// The row inserted through version 2 keeps its extra value, and order by i puts it second,
		// after the kept row 1.
		assertEquals("新列", all.get(1).extra);
	}

	private static String ids(List<Place> places) {
		StringBuilder b = new StringBuilder("[");
		for (Place p : places) {
			// The separator goes in only after the opening bracket holds more, so one id gives [1]
			// and an empty list gives [].
			if (b.length() > 1) b.append(", ");
			b.append(p.i);
		}
		return b.append("]").toString();
	}
}
