// Stand-in for the Pangle content SDK's over-scroll layout (com.bytedance.sdk.dp): when its list can
// scroll no further to the right, a leftward drag is taken over and reported (negative distance in
// px) while it lasts and once more when released.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DPOverScrollLayout extends LinearLayout {
    private ud92 scrollListener;
    private float downX;

    public interface ud92 {
        void a(int scroll, boolean isDone);
    }

    public DPOverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ud92 listener) {
        scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getX() < downX
                && getChildCount() > 0 && !getChildAt(0).canScrollHorizontally(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (scrollListener != null && action != MotionEvent.ACTION_DOWN) {
            scrollListener.a((int) (event.getX() - downX),
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        }
        return true;
    }
}
