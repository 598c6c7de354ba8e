/*
 * Shows a HomeToolImageTask as an image row whose tap runs the Runnable given at construction.
 */
package com.garrilix.walk.home.view.binder;

import androidx.annotation.NonNull;

import com.garrilix.common.bean.walk.HomeToolImageTask;

/** The tool box entry row of the walk lists: a tap runs onClick. */
public class ToolImageTaskBinder extends ImageItemBinder<HomeToolImageTask> {
    private final Runnable onClick;

    public ToolImageTaskBinder(Runnable onClick) {
        this.onClick = onClick;
    }

    @Override
    protected String imageOf(HomeToolImageTask item) {
        return item.getImg();
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HomeToolImageTask item) {
        // The base bind loads the image, and the tap listener is set after it.
        super.onBindViewHolder(holder, item);
        // Every row's tap runs the same Runnable, and the tapped item is not passed to it.
        holder.itemView.setOnClickListener(v -> onClick.run());
    }
}
