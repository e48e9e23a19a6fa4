/*
 * Drives the height animation started by BusPlanAdapter.animateBusLayout. On each frame it writes
 * the animated integer into the layout's height and makes the line list visible.
 */
package mobile.com.cn.ui.bus.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class PlanAnimatorListener implements  ValueAnimator.AnimatorUpdateListener {
    final BusPlanAdapter adapter;
    private final RelativeLayout layout;
    private final LinearLayout busList;

    PlanAnimatorListener(BusPlanAdapter adapter,RelativeLayout layout, LinearLayout busList) {
        this.adapter = adapter;
        this.layout = layout;
        this.busList = busList;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because animateBusLayout builds the animator with ValueAnimator.ofInt.
        int value = (Integer) animation.getAnimatedValue();
        RelativeLayout.LayoutParams lpara = (RelativeLayout.LayoutParams) layout
                .getLayoutParams();
        lpara.height = value;
        // Setting the params again makes the view request a new layout; changing the height field
        // alone would not resize it.
        layout.setLayoutParams(lpara);
        busList.setVisibility(View.VISIBLE);
    }

}
