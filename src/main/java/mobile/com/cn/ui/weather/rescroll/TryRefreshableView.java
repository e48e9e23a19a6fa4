/*
 * Vertical layout with a pull-to-refresh header above its content. The header starts hidden by a
 * -150 top margin, and a downward drag with the content at its top moves that margin by 30% of the
 * finger movement. Touch handling decides when to take over a drag, and onPull moves the header
 * and switches its labels. On release the view either starts a refresh and calls the listener or
 * slides the header back, and finishRefresh hides it again. Motion after release runs through a
 * Scroller that computeScroll applies each frame. The scrollView field must be set before a drag
 * reaches onPull.
 */
package mobile.com.cn.ui.weather.rescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.AppData;

public class TryRefreshableView extends LinearLayout {
    private ImageView arrowImage;
    private Context context;
    private View headerView;
    /**
     * The negated header height: a margin of -150 hides the 150 px header, and a margin above 0
     * means it was pulled past fully shown.
     */
    private int hiddenTopMargin = -150;
    private int lastTouchY;
    private RefreshListener refreshListener;
    private RotateAnimation rotateAnimation;
    /**
     * onPull treats a downward drag as a header pull only while this is 0 or less.
     */
    public int overscroll;
    /**
     * 0 while the header is being pulled down, 1 after an upward drag at the content's bottom;
     * starts at -1.
     */
    public int pullDirection = -1;
    // 1 idle, 2 pulling down, 3 release to refresh, 4 refreshing
    public int refreshState;
    public Scroller scroller;
    public ScrollView scrollView;
    private TextView statusText;
    private TextView updatedText;
    /**
     * initView sets this to 1, and canInterceptPull compares it with 4.
     */
    public int visualState;

    public TryRefreshableView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this attribute constructor, the one layout inflation uses, builds the header and
     * animation.
     */
    public TryRefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Decides whether a move of deltaY px (positive is downward) should be taken from the content
     * child at index 1. While refreshing it always intercepts. Otherwise it intercepts a ListView
     * at its top in either direction, or a ScrollView at scroll 0 dragged downward.
     */
    private boolean canInterceptPull(int deltaY) {
        View childAt;
        if (this.refreshState != 4 && this.visualState != 4) {
            // Index 0 is the header, so a single child means there is no content to check.
            if (getChildCount() <= 1) {
                return false;
            }
            childAt = getChildAt(1);
            if (childAt instanceof ListView) {
                // A ListView counts as at its top when it has no rows, or when its first row is
                // within 3 px of the list padding and position 0 is the first shown.
                return ((ListView) childAt).getChildCount() == 0
                        || (Math.abs(((ListView) childAt).getChildAt(0).getTop() - ((ListView) childAt).getListPaddingTop()) < 3
                        && ((ListView) childAt).getFirstVisiblePosition() == 0);
            } else if (!(childAt instanceof ScrollView)) {
                return false;
            } else {
                if (((ScrollView) childAt).getScrollY() != 0 || deltaY <= 0) {
                    return false;
                }
                // Marks the drag as a header pull, so onTouchRelease acts on it.
                this.pullDirection = 0;
                return true;
            }
        }
        return true;
    }

    private void initView() {
        // Full turn around the arrow's own centre (1 is relative-to-self), repeating without end
        // every 600 ms while refreshing.
        this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setDuration(600);
        this.rotateAnimation.setFillAfter(true);
        this.scroller = new Scroller(this.context);
        this.headerView = LayoutInflater.from(this.context).inflate(R.layout.old_scroll_refresh_header, null);
        this.arrowImage = (ImageView) this.headerView.findViewById(R.id.pull_to_refresh_image);
        this.statusText = (TextView) this.headerView.findViewById(R.id.pull_to_refresh_text);
        this.updatedText = (TextView) this.headerView.findViewById(R.id.pull_to_refresh_updated_at);
        this.updatedText.setVisibility(View.VISIBLE);
        this.headerView.setMinimumHeight(150);
        // A height of 150 with a top margin of -150 puts the header entirely above the visible
        // area.
        LayoutParams headerParams = new LayoutParams(LayoutParams.FILL_PARENT, -this.hiddenTopMargin);
        headerParams.topMargin = this.hiddenTopMargin;
        headerParams.gravity = Gravity.CENTER;
        addView(this.headerView, headerParams);
        this.refreshState = 1;
        this.visualState = 1;
    }

    private void onTouchRelease() {
        if (this.pullDirection != 0 || this.refreshState == 4) {
            return;
        }
        // This is the same threshold onPull uses for the release label: a margin above 0 starts a
        // refresh.
        if (((LayoutParams) this.headerView.getLayoutParams()).topMargin > 0) {
            startRefresh();
        } else {
            resetHeader();
        }
    }

    private void resetHeader() {
        this.refreshState = 1;
        int topMargin = ((LayoutParams) this.headerView.getLayoutParams()).topMargin;
        // The last argument is a delta, so the scroll ends 150 px above the current margin, and
        // computeScroll never lets the margin go below -150. For example, from -50 the target is
        // -200, which is shown as -150.
        this.scroller.startScroll(0, topMargin, 0, this.hiddenTopMargin);
        invalidate();
    }

    private void startRefresh() {
        this.refreshState = 4;
        int topMargin = ((LayoutParams) this.headerView.getLayoutParams()).topMargin;
        this.arrowImage.startAnimation(this.rotateAnimation);
        this.updatedText.setVisibility(VISIBLE);
        // AppData.lastRefreshTime is shown as it is; this view never writes it.
        this.updatedText.setText("上次刷新：" + AppData.lastRefreshTime);
        this.statusText.setText(R.string.pull_to_refresh_refreshing_label);
        // The delta -topMargin slides the header to margin 0, fully shown, and it stays there
        // while refreshing; from 60 the scroll runs 60 down to 0.
        this.scroller.startScroll(0, topMargin, 0, 0 - topMargin);
        invalidate();
        // Called right after the slide starts; the header stays in state 4 until finishRefresh.
        if (this.refreshListener != null) {
            this.refreshListener.onRefresh();
        }
    }

    /**
     * Rereads AppData.lastRefreshTime into the label without changing visibility or state.
     */
    public void updateLastRefreshTime() {
        this.updatedText.setText("上次刷新：" + AppData.lastRefreshTime);
    }

    public void onPull(int offset) {
        LayoutParams headerLayoutParams = (LayoutParams) this.headerView.getLayoutParams();
        // A downward drag with the content scrolled to its top starts a header pull.
        if (this.scrollView.getScrollY() == 0 && offset > 0 && this.overscroll <= 0) {
            this.pullDirection = 0;
        }
        // An upward drag at the content's bottom with the header hidden marks direction 1, which
        // moves nothing here.
        if (this.scrollView.getChildAt(0).getMeasuredHeight() <= this.scrollView.getScrollY() + getHeight() && offset < 0 && headerLayoutParams.topMargin <= this.hiddenTopMargin) {
            this.pullDirection = 1;
        }
        if (this.pullDirection == 0 && this.refreshState != 4) {
            // Only 30% of the finger movement reaches the margin: a 100 px drag from -150 gives
            // -120, and the cast truncates toward zero.
            headerLayoutParams.topMargin = (int) (((float) headerLayoutParams.topMargin) + (0.3f * ((float) offset)));
            this.headerView.setLayoutParams(headerLayoutParams);
            this.headerView.invalidate();
            invalidate();
            this.statusText.setVisibility(View.VISIBLE);
            this.arrowImage.setVisibility(View.VISIBLE);
            // Checking the current state makes each label and animation change happen once per
            // crossing of margin 0, not on every move event.
            if (headerLayoutParams.topMargin > 0 && this.refreshState != 3) {
                this.statusText.setText(R.string.refresh_release_text);
                this.arrowImage.clearAnimation();
                this.refreshState = 3;
            } else if (headerLayoutParams.topMargin <= 0 && this.refreshState != 2) {
                this.statusText.setText(R.string.refresh_down_text);
                if (this.refreshState != 1) {
                    this.arrowImage.clearAnimation();
                }
                this.refreshState = 2;
            }
        }
    }

    public void finishRefresh() {
        // An idle header has nothing to hide, so repeated calls are ignored.
        if (this.refreshState != 1) {
            this.refreshState = 1;
            int topMargin = ((LayoutParams) this.headerView.getLayoutParams()).topMargin;
            this.arrowImage.setImageResource(R.drawable.old_default_ptr_rotate);
            this.arrowImage.clearAnimation();
            this.statusText.setText(R.string.pull_to_refresh_pull_label);
            // Same delta as resetHeader: from 0 after a refresh, the scroll ends at -150, fully
            // hidden.
            this.scroller.startScroll(0, topMargin, 0, this.hiddenTopMargin);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Applies one Scroller step per frame; invalidate keeps frames coming until the scroll
        // finishes.
        if (this.scroller.computeScrollOffset()) {
            int currY = this.scroller.getCurrY();
            LayoutParams headerLayoutParams = (LayoutParams) this.headerView.getLayoutParams();
            headerLayoutParams.topMargin = Math.max(currY, this.hiddenTopMargin);
            this.headerView.setLayoutParams(headerLayoutParams);
            this.headerView.invalidate();
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 0 is ACTION_DOWN and 2 is ACTION_MOVE; raw Y is in screen coordinates, so moving the
            // header does not shift it.
            case 0:
                this.lastTouchY = (int) event.getRawY();
                break;
            case 2:
                // Returning true takes the rest of the gesture from the child, so the moves arrive
                // in onTouchEvent.
                if (canInterceptPull(((int) event.getRawY()) - this.lastTouchY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                this.lastTouchY = (int) event.getRawY();
                break;
            // 1 is ACTION_UP, where the pull is either turned into a refresh or undone.
            case 1:
                onTouchRelease();
                break;
            case 2:
                onPull(((int) event.getRawY()) - this.lastTouchY);
                // lastTouchY is updated after each move, so onPull receives per-event deltas
                // rather than the total drag.
                this.lastTouchY = (int) event.getRawY();
                break;
            default:
                break;
        }
        // Always consuming the event keeps the whole gesture, ACTION_UP included, coming to this
        // view.
        return true;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
