// Stand-in for the Pangle content SDK's base list adapter (com.bytedance.sdk.dp): it keeps the items,
// tells its load listener when items were loaded or inserted, and hands item taps to its click
// listener. Subclasses make and fill the item views.
package com.bytedance.sdk.dp.proguard.aq;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class a extends RecyclerView.Adapter<com.bytedance.sdk.dp.proguard.ar.a> {
    private final List<Object> items = new ArrayList<>();
    private u114c loadListener;
    private u159b clickListener;

    public interface u114c {
        /** The items were cleared. */
        void a();

        void a(int netItemCount, int totalItemCount);

        void b(int insertCount, int totalItemCount);
    }

    public interface u159b {
        void ඒ(View view, Object data, com.bytedance.sdk.dp.proguard.ar.a holder, int position);

        boolean ᒑ(View view, Object data, com.bytedance.sdk.dp.proguard.ar.a holder, int position);
    }

    /** Fills the holder's view for item. */
    protected abstract void bind(com.bytedance.sdk.dp.proguard.ar.a holder, Object item);

    public void Ϻ(u114c listener) {
        loadListener = listener;
    }

    public void ᔟ(u159b listener) {
        clickListener = listener;
    }

    /** The items shown. */
    public List<Object> ษ() {
        return items;
    }

    public void ඉ() {
        items.clear();
        notifyDataSetChanged();
        if (loadListener != null) loadListener.a();
    }

    /** Appends a copy of the loaded items. */
    public void ᘈ(List<Object> loaded) {
        items.addAll(loaded);
        notifyDataSetChanged();
        if (loadListener != null) loadListener.a(loaded.size(), items.size());
    }

    public void insert(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
        if (loadListener != null) loadListener.b(1, items.size());
    }

    public void ኬ(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
        bind(holder, items.get(position));
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (clickListener != null && at >= 0) clickListener.ඒ(view, items.get(at), holder, at);
        });
        holder.itemView.setOnLongClickListener(view -> {
            int at = holder.getAdapterPosition();
            return clickListener != null && at >= 0 && clickListener.ᒑ(view, items.get(at), holder, at);
        });
    }
}
