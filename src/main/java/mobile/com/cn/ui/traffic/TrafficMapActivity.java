/*
 * Traffic screen with four modes sharing one layout: the live traffic map with its search panel,
 * the traffic diagram image, the congestion ranking list and the WeiboPanel. setTrafficMode shows
 * one mode's views and hides the rest, and the diagram and ranking modes also start a fresh
 * request. Back in map mode finishes the activity, and back from any other mode returns to map
 * mode. Methods taking a View delegate to one of the four controllers built in onCreate.
 */
package mobile.com.cn.ui.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.ShareActivity;
import mobile.com.cn.ui.util2.ScreenShot;

public class TrafficMapActivity
        extends OldBaseActivity {
    AMap map;
    private MapView mapView;
    private RelativeLayout mapLayout;
    private ImageView trafficSwitch;
    private ImageView legendImage;
    private ImageView locationButton;

    private TrafficSearchPanel menuController;
    private WeiboPanel weiboController;
    private TrafficDiagramController diagramController;
    private LcRoadController rankingController;

    /**
     * Current mode: 1 is the diagram, 2 the map, 3 the ranking and 4 the Weibo panel. Any other
     * value is shown like 2.
     */
    int trafficMode = 2;

    private TextView leftText;
    private RelativeLayout leftLayout;
    /**
     * Created during field initialization, before onCreate runs, so its listeners already exist
     * when initMap and initLeftPanel attach them.
     */
    private TrafficMapPresenter clickHandlers = new TrafficMapPresenter(this);

    private void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        mapLayout = (RelativeLayout) findViewById(R.id.layoutMap);
        trafficSwitch = (ImageView) findViewById(R.id.btnTrafficSwitch);
        legendImage = (ImageView) findViewById(R.id.imgLegend);
        locationButton = (ImageView) findViewById(R.id.imgLocation);
        // MapView must receive the saved state before getMap is used, and onDestroy later forwards
        // the destroy call to it.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setTrafficEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(true);
        moveToLocation(map, 15);
        locationButton.setOnClickListener(clickHandlers.refreshListener);
        locateAndMark(map, 15);
    }

    /**
     * Each case sets all five areas, so no view from an earlier mode stays visible. For example,
     * mode 3 shows only the ranking layout and reloads broadcasts, and an unknown mode such as 7
     * behaves like mode 2.
     */
    void setTrafficMode(int newMode) {
        trafficMode = newMode;

        switch (trafficMode) {
            case 1:
                diagramController.show();
                mapLayout.setVisibility(View.GONE);
                menuController.hideMenu();
                rankingController.hideRanking();
                weiboController.hide();
                // Entering diagram mode requests a new map with argument 0, so the screen density
                // is read again.
                diagramUpdateBitmap(null);
                break;
            case 2:
                diagramController.hide();
                mapLayout.setVisibility(View.VISIBLE);
                menuController.showMenu();
                rankingController.hideRanking();
                weiboController.hide();
                break;
            case 3:
                diagramController.hide();
                mapLayout.setVisibility(View.GONE);
                menuController.hideMenu();
                rankingController.showRanking();
                weiboController.hide();
                updateLcRoadData(null);
                break;
            case 4:
                diagramController.hide();
                mapLayout.setVisibility(View.GONE);
                menuController.hideMenu();
                rankingController.hideRanking();
                weiboController.show();
                break;
            default:
                diagramController.hide();
                mapLayout.setVisibility(View.VISIBLE);
                menuController.showMenu();
                rankingController.hideRanking();
                weiboController.hide();
                break;
        }
    }

    private void initLeftPanel() {
        leftLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        leftText = (TextView) findView(R.id.custom_txt_left_side);
        leftText.setText("路况详情");
        leftText.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(clickHandlers.backListener);
    }

    public void diagramUpdateBitmap(View view) {
        diagramController.loadData(0);
    }

    /**
     * Submenus 1 to 3 switch to modes 1, 3 and 4. Submenu 4 captures a rotated screenshot and
     * opens ShareActivity with fixed text, but only if the capture reports success.
     */
    public void jumpToSubmenu(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgViewSubmenu_1) {
            setTrafficMode(1);
        } else if (viewId == R.id.imgViewSubmenu_2) {
            setTrafficMode(3);
        } else if (viewId == R.id.imgViewSubmenu_3) {
            setTrafficMode(4);
        } else if (viewId == R.id.imgViewSubmenu_4) {
            ScreenShot snap = new ScreenShot(this);
            if (snap.captureRotated()) {
                Intent intent;
                intent = new Intent(this, ShareActivity.class);
                intent.putExtra("content", "实时路况");
                startActivity(intent);
            }
        }
    }

    public void mapMenuHideClick(View view) {
        menuController.mapMenuHideClick();
    }

    public void mapMenuShowClick(View view) {
        menuController.mapMenuShowClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_gz_traffic);
        initLeftPanel();
        initMap(savedInstanceState);
        // The controllers come after setContentView and initMap because they look up views in the
        // loaded layout, and the search panel needs the map from initMap.
        weiboController = new WeiboPanel(this);
        diagramController = new TrafficDiagramController(this);
        rankingController = new LcRoadController(this);
        menuController = new TrafficSearchPanel(this, map);
        // The search panel's menuVisible starts true, so this first call hides the child menu and
        // sets the flag to false.
        menuController.mapMenuHideClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        diagramController.recycle();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts and key repeats are ignored. Outside map mode, back
        // switches to map mode instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (trafficMode == 2) {
                finish();
            } else {
                setTrafficMode(2);
            }
        }
        // Returning true for every key consumes all key presses here, not only back.
        return true;
    }

    /**
     * 截图，然后跳转到分享页面
     */
    public void shareOnWeibo(View view) {
        // The share screen opens only after captureDecorView succeeds. Its text names the
        // diagram's current area, e.g. "分享[广州]路况简图信息".
        ScreenShot snap = new ScreenShot(this);
        if (snap.captureDecorView()) {// 发送照片到分享页面
            Intent intent;
            String content;
            content = "分享[" + diagramController.getCityName() + "]路况简图信息";
            intent = new Intent(this, ShareActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
        }
    }

    public void showCityConspectus(View view) {
        diagramController.showCityConspectus();
    }

    public void showRoadList(View view) {
        diagramController.showRoadList();
    }

    public void switchTraffic(View view) {
        // The legend's visibility serves as the state. Hiding the legend also turns the map's
        // traffic layer off and swaps the switch icon, and showing it turns the layer back on.
        if (legendImage.getVisibility() == View.VISIBLE) {
            // 目前是图例显示状态，隐藏之。
            trafficSwitch.setImageResource(R.drawable.old_traffic_show);
            legendImage.setVisibility(View.GONE);
            map.setTrafficEnabled(false);
        } else {
            trafficSwitch.setImageResource(R.drawable.old_traffic_hide);
            legendImage.setVisibility(View.VISIBLE);
            map.setTrafficEnabled(true);
        }
    }

    public void updateLcRoadData(View view) {
        rankingController.updateLcRoadData();
    }

    public void updateWeiboData(View view) {
        weiboController.loadWeibo();
    }

}
