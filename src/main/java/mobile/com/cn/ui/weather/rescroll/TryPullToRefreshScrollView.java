/*
 * ScrollView subclass whose three constructors all call an init hook with an empty body, so
 * construction adds nothing beyond a plain ScrollView.
 */
package mobile.com.cn.ui.weather.rescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TryPullToRefreshScrollView extends ScrollView {
    public TryPullToRefreshScrollView(Context context) {
        super(context);
        init(context);
    }

    public TryPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TryPullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }
}
