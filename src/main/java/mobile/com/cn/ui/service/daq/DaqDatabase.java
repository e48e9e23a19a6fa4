/*
 * Records app usage as a chain of time intervals in table tableDaq of database xxt_db, and uploads
 * them once the oldest interval is more than three hours old. checkAndRecord reads the records
 * with the lowest and highest sequence. It extends the last interval when that interval ended
 * within 40 seconds, and otherwise inserts a new zero-length one with the next sequence. The
 * upload sends only intervals whose start and end differ, and UploadResponseHandler clears the
 * table when the upload succeeds. The single shared instance keeps the context from the latest
 * getInstance call, and uploadOnlineData hands that context to the request.
 */
package mobile.com.cn.ui.service.daq;

import android.content.Context;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.db.SqliteTable;

import java.util.List;

import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendOnlineData;

public class DaqDatabase extends SqliteTable<DaqRecord> {
	private static DaqDatabase instance;
    private static int version2 = 1;
    private Context context;

    public DaqDatabase(String databaseName, String tableName, Context context, Class<DaqRecord> classType, int version) {
        super(databaseName, tableName, context, classType, version);
    }

    public static DaqDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DaqDatabase("xxt_db", "tableDaq", context, DaqRecord.class, version2);
        }
        // Set on every call, not only on creation, so the upload request uses the most recent
        // caller's context.
        instance.context = context;
        return instance;
    }

    private void insertRecord(int sequence) {
        DaqRecord record = new DaqRecord();
        long now = System.currentTimeMillis();
        // The new key is one above the given value; insertRecord(0) on an empty table gives
        // sequence 1.
        record.sequence = sequence + 1;
        // Start and end are equal, so loadIntervals skips this record until a later check extends
        // it.
        record.startTime = String.valueOf(now);
        record.endTime = String.valueOf(now);
        super.insert(record);
    }

    private DaqRecord queryLastRecord() {
        // The subquery selects the row with the highest sequence; the result is null when the
        // table is empty.
        List<DaqRecord> records = super.query("sequence=(SELECT max(sequence) FROM tableDaq)");
        DaqRecord last = null;
        if (records.size() > 0) {
            last = records.get(0);
            Logger.info("WTF", "getLastDaq:" + HttpConfig.gson.toJson(last));
        }
        return last;
    }

    private DaqRecord queryFirstRecord() {
        List<DaqRecord> records = super.query("sequence=(SELECT min(sequence) FROM tableDaq)");
        DaqRecord first = null;
        if (records.size() > 0) {
            first = records.get(0);
            Logger.info("WTF", "getFirstDaq:" + HttpConfig.gson.toJson(first));
        }
        return first;
    }

    private void uploadOnlineData() {
        SendOnlineData onlineData = new SendOnlineData(loadIntervals());
        UserController.getInstance().doHttpBaseTask("onlineData", onlineData, context,
                new UploadResponseHandler(this));
    }

    @Override
    public void defineColumns() {
        // columns carry the record's field names, which the table maps them by
        defineColumn("sequence", (byte) 1, (byte) 3, 8);
        defineTypedColumn("startTime", (byte) 2, 20);
        defineTypedColumn("endTime", (byte) 2, 20);
    }

    @Override
    public String primaryKeyField() {
        return "sequence";
    }

    public List<DaqRecord> loadIntervals() {
        return super.query("1=1 AND startTime <> endTime");
    }

    public void clearRecords() {
        // Removes every row, including zero-length records that were never uploaded.
        super.deleteWhere("1=1");
    }

    /**
     * Extends the latest usage interval or starts a new one; once the oldest
     * record is more than three hours old, the records are uploaded.
     */
    public void checkAndRecord() {
        DaqRecord first = queryFirstRecord();
        DaqRecord last = queryLastRecord();
        long now = System.currentTimeMillis();
        // An empty table gives no first row, and then last is null as well.
        if (null == first) {
            insertRecord(0);
        } else {
            // Example: endTime 1000000 and now 1045000 give a 45000 ms gap, which is above 40000,
            // so a record with sequence last.sequence+1 is started.
            if ((now - Long.valueOf(last.endTime)) > 1000 * 40) {
                insertRecord(last.sequence);
            } else {
                last.endTime = String.valueOf(now);
                // The row is updated by deleting it and re-inserting it under the same sequence
                // key.
                super.deleteEntity(last);
                super.insert(last);
            }
            // Three hours is 10800000 ms, counted from the oldest start. This stays true, so an
            // upload fires on each check until a successful upload clears the table.
            if ((now - Long.valueOf(first.startTime)) > 3 * 60 * 60 * 1000) {
                uploadOnlineData();
            }
        }
    }

}
