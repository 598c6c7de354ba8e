/*
 * A RecyclerView adapter over its own list, filled only through replaceAll, inflating the same
 * layout for every item. onCreateViewHolder inflates that layout into a BaseAdapterHelper and
 * wires the item click. onBindViewHolder then passes the holder, the item at that position and the
 * position itself to the subclass's onUpdate.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter of one item layout; subclasses fill each item in onUpdate. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    private final Context context;
    private final int layoutId;
    /**
     * The adapter's own copy. replaceAll copies into it, so later changes to the caller's list are
     * not seen until the next replaceAll.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows or hides an item. */
    public void setVisibility(boolean show, View itemView) {
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        // Redraws every item, since old and new items are not compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseAdapterHelper helper = new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The listener field is read at tap time, so a listener set after holders were created
        // still receives clicks.
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            // A holder that is being removed, or not yet laid out, reports NO_POSITION, and such
            // taps are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(helper, v, position);
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        // Position indexes straight into the copied list, which getItemCount sizes.
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
