/*
 * Search panel over the traffic map: a sliding drawer holds a text field and submit button, and a
 * child menu can be folded in or out. Submitting trims and checks the keyword, clears the map and
 * starts an asynchronous AMap POI search; the query is kept in query so PoiSearchListener can drop
 * stale results. A single or chosen hit is shown as a marker with its info window, and the camera
 * moves to it. The handle and function buttons share one toggle that opens the drawer with the
 * last keyword or closes it.
 */
package mobile.com.cn.ui.traffic;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 地图上的POI搜索面板和子菜单
 * 
 */
public class TrafficSearchPanel {
    private View submitButton; // 确定
    private View funcButton; // 功能
    ImageButton handleButton; // Handler
    private EditText inputText; // 准备输入地址的地方
    private LinearLayout childMenu;
    private ImageView childMenuView;
    SlidingDrawer drawer;
    /**
     * Latest search query; a result is used only if its query equals this one.
     */
    PoiSearch.Query query;
    private MenuClickHandlers clickHandlers;
    /**
     * Last keyword searched, put back into the input when the drawer is reopened; it is null
     * before any search.
     */
    String lastKeyword;

    /**
     * Every call to mapMenuHideClick or mapMenuShowClick flips this flag, whether or not that call
     * changed any view.
     */
    private boolean menuVisible = true;
    private PoiSearch.OnPoiSearchListener poiListener = new PoiSearchListener(this);
    TrafficDialogHost host;
    private AppActivity activity;
    private AMap map;

    public TrafficSearchPanel(AppActivity activity, AMap map) {
        this.host = (TrafficDialogHost) activity;
        this.activity = activity;
        this.map = map;
        findViews();
        bindEvents();
    }

    void showPoiOnMap(PoiItem poiItem) {
        // Clearing first removes earlier markers, so only the chosen POI is marked.
        map.clear();
        LatLng pos = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint()
                .getLongitude());
        MarkerOptions marker = new MarkerOptions().position(pos)
                .title(poiItem.getTitle())
                .snippet(poiItem.getSnippet())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_marker_default2d));
        map.addMarker(marker).showInfoWindow();
        // Bounds built from a single point, with padding 5, move the camera onto that point.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(pos);
        LatLngBounds bounds = boundsBuilder.build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
    }

    private void findViews() {
        childMenu = (LinearLayout) activity.findViewById(R.id.child_menu);
        childMenuView = (ImageView) activity.findViewById(R.id.child_menu_view);
        childMenu.setVisibility(View.GONE);
        childMenuView.setVisibility(View.GONE);
        handleButton = (ImageButton) activity.findViewById(R.id.handle);
        drawer = (SlidingDrawer) activity.findViewById(R.id.slidingdrawer);
        inputText = (EditText) activity.findViewById(R.id.txtInput);
        funcButton = activity.findViewById(R.id.func);
        // The drawer starts closed, so the first toggle click opens it.
        drawer.close();
        submitButton = activity.findViewById(R.id.btnSubmit);
    }

    private void bindEvents() {
        clickHandlers = new MenuClickHandlers(this);
        bindDrawerListeners();
        submitButton.setOnClickListener(clickHandlers.searchClickListener);
        handleButton.setOnClickListener(clickHandlers.toggleClickListener);
        funcButton.setOnClickListener(clickHandlers.toggleClickListener);
    }

    private void bindDrawerListeners() {
        drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
        drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
    }

    public void searchInput() {
        String keyword = inputText.getText().toString().trim();
        // A blank keyword, or one that DeviceUtil.isValidName rejects, is dropped silently and the
        // map is left as it is.
        if (!TextUtils.isEmpty(keyword) && DeviceUtil.isValidName(keyword)) {
            map.clear();
            searchPoi(keyword);
        }
    }

    public void openWithKeyword(String keyword) {
        drawer.open();
        // setText with null empties the field, and the cursor is placed after the keyword only
        // when one exists.
        inputText.setText(keyword);
        if (keyword != null) {
            inputText.setSelection(keyword.length());
        }
    }

    public void closeDrawer() {
        drawer.animateClose();
    }

    public void searchPoi(String keyword) {
        lastKeyword = keyword;
        Logger.debug("WTF", "搜索poi：" + keyword);
        // Searches the keyword with an empty category and the city argument "020", asking only for
        // the first page of up to 20 items.
        query = new PoiSearch.Query(keyword, "", "020");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        // Each call makes a new PoiSearch, but all of them share poiListener, and the query check
        // there tells their results apart.
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(poiListener);
        poiSearch.searchPOIAsyn();
    }

    public void showMenu() {
        drawer.setVisibility(View.VISIBLE);
        childMenuView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showMenu, hiding also collapses the child menu, so after showMenu it stays hidden
     * until mapMenuShowClick.
     */
    public void hideMenu() {
        drawer.setVisibility(View.GONE);
        childMenuView.setVisibility(View.GONE);
        childMenu.setVisibility(View.GONE);
    }

    public void mapMenuHideClick() {
        if (menuVisible) {// 显示状态
          Animation hiddenAnimation = AnimationUtils.loadAnimation(activity, R.anim.gone);
          childMenu.setVisibility(View.GONE);
          childMenuView.setVisibility(View.VISIBLE);
          childMenu.setAnimation(hiddenAnimation);
      }
        // The flag flips on every call: two hide calls in a row, starting from true, end at true
        // with the child menu still gone.
        menuVisible = !menuVisible;
    }

    public void mapMenuShowClick() {
        if (!menuVisible) {// 不显示
            Animation rotateAnimation = AnimationUtils
                    .loadAnimation(activity, R.anim.traffic_fadein);
            childMenu.setVisibility(View.VISIBLE);
            childMenuView.setVisibility(View.GONE);
            childMenu.setAnimation(rotateAnimation);
        }
        menuVisible = !menuVisible;
    }

}
