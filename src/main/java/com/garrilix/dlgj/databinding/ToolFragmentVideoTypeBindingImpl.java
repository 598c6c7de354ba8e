/*
 * Concrete binding for the video category screen. A three-slot map puts the root in slot 0 and the
 * frame and list, found by id, in slots 1 and 2. Nothing is bound, so the setters just store
 * values, invalidateAll and executeBindings do nothing, and no pass is ever reported as pending.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolVideoTypeFragment;
import com.garrilix.dlgj.viewmodel.VideoTypeViewModel;

/** Looks up views and keeps its variables; no view shows them. */
public class ToolFragmentVideoTypeBindingImpl extends ToolFragmentVideoTypeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.rvVideoType, 2);
    }

    public ToolFragmentVideoTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes; three slots for the root and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolFragmentVideoTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // No first pass is scheduled, since there are no bindings to run.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, and a value of the wrong type throws ClassCastException on
        // the cast.
        if (BR.vm == variableId) {
            setVm((VideoTypeViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((ToolVideoTypeFragment.ResetState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable VideoTypeViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void setClick(@Nullable ToolVideoTypeFragment.ResetState click) {
        this.mClick = click;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work at any time, since the layout has no expressions.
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
