/*
 * Tests the usage-time job at two levels. One is DaqService as the main screen starts it, with a
 * single pass of its loop. The other is DaqDatabase.checkAndRecord called directly against records
 * written by hand. Both read the same DaqDatabase instance the service writes, so the table's row
 * count is the observable result. Whether records stay depends on the user/onlineData upload,
 * which StandInServer.stop and CoreRun.serverBack turn off and on.
 */
package mobile.com.cn.ui.service.daq;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.service.download.SplashDownloadService;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "usage time": recorded while the app is in front, uploaded (user/onlineData) when due, cleared on success. */
@RunWith(RobolectricTestRunner.class)
public class DaqServiceTest {
    private Application app;
    private DaqDatabase table;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
        app = RuntimeEnvironment.getApplication();
        // getInstance gives the table the service writes, so rows the service records are visible
        // here.
        table = DaqDatabase.getInstance(app);
    }

    private static DaqRecord record(int sequence, long start, long end) {
        // Times are stored as epoch-millisecond strings. That is the form later compared with the
        // uploaded "it" field.
        DaqRecord r = new DaqRecord();
        r.sequence = sequence;
        r.startTime = String.valueOf(start);
        r.endTime = String.valueOf(end);
        return r;
    }

    @Test
    public void theMainScreenStartsItAndItRecordsOnlyWhileTheAppIsInFront() throws Exception {
        CoreRun.enterAsGuest();
        List<String> started = new ArrayList<String>();
        // Drains every service start the shadow application recorded, so the check holds whatever
        // order the main screen starts them in.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.containsAll(java.util.Arrays.asList(DaqService.class.getName(), SplashDownloadService.class.getName())));

        runOneTick();
        assertEquals("nothing is recorded while the app is behind", 0, table.query("1=1").size());
        // Until the task list reports MainActivity on top, the app counts as behind. Setting it
        // makes the next tick record one interval with sequence 1.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), "mobile.com.cn.ui.ui.activity.MainActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        runOneTick();
        assertEquals(1, table.query("1=1").size());
        assertEquals(1, table.query("1=1").get(0).sequence);
    }

    /** Runs the service's first check (it then sleeps 30 s, so its thread is stopped there). */
    private void runOneTick() throws Exception {
        DaqService service = Robolectric.buildService(DaqService.class).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(new Intent()));
        worker.start();
        // The 1.5 s head start lets the first check finish. The interrupt then ends the thread's
        // wait, and join waits up to 5 s for the thread to end.
        Thread.sleep(1500);
        worker.interrupt();
        worker.join(5000);
    }

    @Test
    public void aGapStartsANewIntervalAndOldUsageIsUploadedThenCleared() throws Exception {
        long now = System.currentTimeMillis();
        // This interval ended 50 s ago, beyond the 40 s the next assertion allows. So the tick
        // opens a second record instead of extending it, and 1 row becomes 2.
        table.insert(record(1, now - 65000, now - 50000));
        table.checkAndRecord();
        assertEquals(2, table.query("1=1").size());
        table.checkAndRecord();
        assertEquals("a tick within 40 s extends the last interval", 2, table.query("1=1").size());

        StandInServer.stop();
        table.deleteEntity(record(1, 0, 0));
        // Sequence 1 now ended three hours ago, so the tick tries to upload it. With the server
        // stopped the upload fails and both rows stay, while the tick still sets its own end time
        // to beforeTick or later.
        table.insert(record(1, now - 3 * 3600000L - 60000, now - 3 * 3600000L));
        long beforeTick = System.currentTimeMillis();
        table.checkAndRecord();
        AppRun.settle(1000);
        assertEquals("kept while the upload fails", 2, table.query("1=1").size());
        assertTrue("the tick is recorded all the same", Long.parseLong(table.query("sequence=2").get(0).endTime) >= beforeTick);

        CoreRun.serverBack();
        // With the server back, this tick uploads and the table empties. The first uploaded entry
        // carries sequence 1, with its start time as "it".
        table.checkAndRecord();
        assertTrue(AppRun.waitFor(() -> table.query("1=1").isEmpty(), 10000));
        JsonObject first = CoreRun.sent("user/onlineData").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, first.get("sequence").getAsInt());
        assertEquals(String.valueOf(now - 3 * 3600000L - 60000), first.get("it").getAsString());
    }
}
