/*
 * Base for rows that show only an image. A subclass names the image address through imageOf, and
 * every bind hands that address to Glide for the row's ImageView, inflated from item_walk_image.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/** A walk list row that shows one image, loaded from its address. */
public abstract class ImageItemBinder<T> extends ItemViewBinder<T, ImageItemBinder.Holder> {

    /**
     * Called on each bind; the returned string is the address Glide loads.
     */
    protected abstract String imageOf(T item);

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_walk_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull T item) {
        // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any earlier
        // load still pending for the same recycled view.
        Glide.with(holder.image).load(imageOf(item)).into(holder.image);
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is created, so binds don't search the view tree.
         */
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
