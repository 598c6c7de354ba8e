/*
 * Shows a HomeMeDivider as the fixed item_walk_divider layout; no field of the item is ever read.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/** A divider row of the walk lists. */
public class MeDividerBinder extends ItemViewBinder<HomeMeDivider, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_walk_divider, parent, false)) {
        };
    }

    /**
     * There is nothing to bind, because every divider looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull HomeMeDivider item) {
    }
}
