package unnamed;

import android.view.View;

/** A click listener that reports its source id to the binding that created it. */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickListener listener;
    private final int sourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
