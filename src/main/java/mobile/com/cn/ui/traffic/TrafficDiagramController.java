/*
 * Controls the traffic diagram screen. It finds the diagram views, keeps the name of the area
 * shown, and requests that area's traffic map through TrafficController with a MapResponseHandler
 * that fills diagramImage and updateTimeText. showCityConspectus resets the area to "广州", and
 * showRoadList sets it from a fixed road list; each is followed by a reload. The constructor casts
 * the activity to TrafficDialogHost, so it must implement that interface.
 */
package mobile.com.cn.ui.traffic;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.dialog.Analytics;

import java.util.Arrays;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.traffic.http.controller.TrafficController;
import mobile.com.cn.ui.traffic.http.query.SendTrafficMap;
import mobile.com.cn.ui.traffic.http.response.ResponseTrafficMap;
import mobile.com.cn.ui.util2.DialogManager;

public class TrafficDiagramController {
    TextView jtNameText;
    TextView updateTimeText;
    private RelativeLayout diagramLayout;
    ImageLoadingView diagramImage;

    BaseActivity activity;

    private Analytics imageCache;

    // 上次加载的地图与更新时间
    String lastSignature;

    /**
     * These are the fixed choices for showRoadList; a picked entry becomes cityName and is sent as
     * the map request's area.
     */
    private String[] roadNames = {
            "东风西路",
            "东风中路",
            "东风东路",
            "中山路",
            "解放北路",
            "解放中路",
            "广州大道北",
            "广州大道中",
            "天河路",
            "广园东路"
    };

    String cityName = "广州";
    /**
     * -1 means the density has not been read yet, and loadData reads it when given a value of 0 or
     * less.
     */
    Integer densityDpi = -1;

    private TrafficDialogHost host;

    public TrafficDiagramController(BaseActivity activity) {
        this.host = (TrafficDialogHost) activity;
        this.activity = activity;
        findViews();
        initHandler();
    }

    private void findViews() {
        diagramLayout = activity.findViewById(R.id.layoutDiagram);
        jtNameText = activity.findViewById(R.id.txtJtName);
        updateTimeText = activity.findViewById(R.id.txtUpdateTime);
        diagramImage = (ImageLoadingView) activity.findViewById(R.id.diagramBitmap);
        imageCache = Analytics.getInstance();
    }

    private Bitmap bitmap;

    private GsonHttpResponseHandler<ResponseTrafficMap> responseHandler;

    private void initHandler() {
        responseHandler = new MapResponseHandler(this, ResponseTrafficMap.class);
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The argument only decides whether to refresh densityDpi first; the request itself carries
     * just cityName, so loadData(-1) and loadData(240) send the same request.
     */
    public void loadData(int mapType) {
        if (mapType <= 0) {
            readDensity();
        }
        SendTrafficMap sendentity = new SendTrafficMap(cityName);
        TrafficController.getInstance().doHttpTask("getTrafficMap", sendentity, activity,
                responseHandler);
    }

    public void show() {
        diagramLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        diagramLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the display's densityDpi from the activity resources into the field.
     */
    public void readDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics = activity.getResources().getDisplayMetrics();
        densityDpi = metrics.densityDpi;
        if (densityDpi == null)
            densityDpi = 240;
    }

    /**
     * Frees the held bitmap once and clears the field, so a repeated call does nothing.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void showCityConspectus() {
        cityName = "广州";
        jtNameText.setText("全城路况概览");
        // Reloads with the stored densityDpi; while it is still -1, this also reads the screen
        // density.
        loadData(densityDpi);
    }

    /**
     * 弹出道路名称选择框
     */
    public void showRoadList() {
        DialogManager.getInstance().showSelectDialog(activity, "请选择道路名称",
                Arrays.asList(roadNames),
                new RoadSelectCallback(this));
    }

}
