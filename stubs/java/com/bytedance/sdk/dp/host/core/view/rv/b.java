// Stand-in for the Pangle content SDK's card scroll listener (com.bytedance.sdk.dp), for a list with a
// LinearLayoutManager: a(x, end) gives the on-screen x of the last item (the footer) while it shows,
// during a scroll and when it stops; ᅌ(end, position) gives the first visible item when a fling
// starts (end false) and when the list comes to rest (end true).
package com.bytedance.sdk.dp.host.core.view.rv;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b extends RecyclerView.OnScrollListener {

    protected void a(int scrolled, boolean scrollEnd) {
    }

    protected void ᅌ(boolean scrollEnd, int selectedPos) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View last = lastItem(recyclerView);
        if (dx != 0 && last != null) a(last.getLeft(), false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) return;
        boolean end = newState == RecyclerView.SCROLL_STATE_IDLE;
        ᅌ(end, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        View last = lastItem(recyclerView);
        if (end && last != null) a(last.getLeft(), true);
    }

    private static View lastItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager.findViewByPosition(manager.getItemCount() - 1);
    }
}
