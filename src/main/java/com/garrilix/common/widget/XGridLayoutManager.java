/*
 * A GridLayoutManager of spanCount columns with the superclass's defaults: vertical and not
 * reversed.
 */
package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A vertical grid of spanCount columns. */
public class XGridLayoutManager extends GridLayoutManager {
    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
