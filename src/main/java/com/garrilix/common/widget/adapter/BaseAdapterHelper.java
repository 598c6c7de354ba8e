/*
 * Item holder whose setters return the holder so calls can be chained. Every lookup runs
 * findViewById on the item view again; nothing is cached.
 */
package com.garrilix.common.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one item of a CommonRecyclerAdapter, with shortcuts to its child views. */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it, or the assignment throws
        // ClassCastException. An id absent from the item yields a null view here.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
