package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Auto-scroll of a video card: while resumed, every delay ms the list moves on by one item, until
 * its last item shows.
 */
public class CardScrollHelper {
    private int delay;
    private RecyclerView recyclerView;

    /** The host's side of a card that scrolls by itself. */
    public interface CardScrollListener {
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            View first = recyclerView.getChildAt(0);
            if (first == null || manager.findViewByPosition(manager.getItemCount() - 1) != null) return;
            recyclerView.smoothScrollBy(first.getWidth(), 0);
            recyclerView.postDelayed(this, delay);
        }
    };

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void bind(RecyclerView recyclerView, CardScrollListener listener) {
        this.recyclerView = recyclerView;
    }

    public void pause() {
        recyclerView.removeCallbacks(step);
    }

    public void resume() {
        pause();
        recyclerView.postDelayed(step, delay);
    }
}
