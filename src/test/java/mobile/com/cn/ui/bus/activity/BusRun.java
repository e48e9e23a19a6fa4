package mobile.com.cn.ui.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;

/** What the bus screens' tests share: a line or a station opened as the app opens them, and their rows. */
public final class BusRun {
    private BusRun() {
    }

    /**
     * Intents are built on the application context because a test starts screens without an
     * activity to launch them from.
     */
    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Row i of a list as its adapter draws it (its listeners bound). */
    public static View row(ListView list, int i) {
        // A null convertView makes the adapter inflate a fresh row each call, so two calls for the
        // same index give two different views.
        return list.getAdapter().getView(i, null, list);
    }

    /** A new user enters the app as a guest and closes what the main screen shows first (the update notice). */
    public static Activity enterAsGuest() throws Exception {
        Activity main = CoreRun.enterAsGuest();
        // Every shown dialog is closed, not only the one waited for, so the screens opened next
        // start with no dialog showing.
        AppRun.waitFor(() -> CoreRun.messageDialog() != null, 5000);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        return main;
    }

    public static BusRouteActivity openLine(String name, String id) throws Exception {
        Intent i = intent(BusRouteActivity.class).putExtra("line_name", name).putExtra("line_id", id);
        final BusRouteActivity line = Robolectric.buildActivity(BusRouteActivity.class, i).setup().get();
        // Waits for both the stops and the wait-time request, so next-bus figures are drawn before
        // a test reads a row.
        AppRun.waitFor(() -> line.routeListView.getAdapter().getCount() > 0 && CoreRun.sent("bus/info/waitTime") != null, 15000);
        AppRun.settle(500);
        return line;
    }

    public static BusStationMsgActivity openStation(String name, String id) throws Exception {
        Intent i = intent(BusStationMsgActivity.class).putExtra("station_msg", name).putExtra("station_id", id);
        final BusStationMsgActivity station = Robolectric.buildActivity(BusStationMsgActivity.class, i).setup().get();
        // Waits for the rows and the favourites lookup, so the star's state is settled before a
        // test taps it.
        AppRun.waitFor(() -> station.stationListView.getAdapter().getCount() > 0 && CoreRun.sent("user/userCollect/getByUID") != null, 15000);
        AppRun.settle(500);
        return station;
    }
}
