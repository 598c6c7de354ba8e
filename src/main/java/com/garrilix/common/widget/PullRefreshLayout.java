/*
 * A SwipeRefreshLayout usable from XML. Its OnRefreshListener adds nothing to SwipeRefreshLayout's
 * own, so either kind of listener can be passed to setOnRefreshListener.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh around a list: pulling calls the listener's onRefresh. */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
