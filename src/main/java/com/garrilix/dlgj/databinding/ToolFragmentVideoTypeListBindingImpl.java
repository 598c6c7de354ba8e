/*
 * Concrete binding for one category page. A two-slot map puts the refresh layout in slot 0 and the
 * list in slot 1. There are no bindings to run, so invalidation and execution are empty and only
 * the view model is stored.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.viewmodel.VideoTypeListViewModel;

/** Looks up views and keeps its variable; no view shows it. */
public class ToolFragmentVideoTypeListBindingImpl extends ToolFragmentVideoTypeListBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 0);
        sViewsWithIds.put(R.id.rvVideo, 1);
    }

    public ToolFragmentVideoTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes; two slots, one for each view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolFragmentVideoTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id but BR.vm with false; a value of another type throws ClassCastException
        // on the cast.
        if (BR.vm != variableId) return false;
        setVm((VideoTypeListViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable VideoTypeListViewModel vm) {
        // Only stores the value; no view reads it, so no pass follows.
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No pass is ever pending, because there are no bindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
