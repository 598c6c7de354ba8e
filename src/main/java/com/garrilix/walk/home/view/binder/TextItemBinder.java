/*
 * Base for one-text rows. Subclasses give the text through textOf and may override onClick. Each
 * bind sets the text and a listener that passes the tapped view and the bound item to onClick.
 * Rows inflate item_walk_text.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/** A walk list row that shows one text. */
public abstract class TextItemBinder<T> extends ItemViewBinder<T, TextItemBinder.Holder> {

    protected abstract CharSequence textOf(T item);

    /** A tap on the row; none by default. */
    protected void onClick(View view, T item) {
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(inflater.inflate(R.layout.item_walk_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull T item) {
        holder.text.setText(textOf(item));
        // A new listener is set on every bind, so a recycled row reports its current item, not the
        // one it showed before.
        holder.itemView.setOnClickListener(v -> onClick(v, item));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            text = itemView.findViewById(R.id.item_text);
        }
    }
}
