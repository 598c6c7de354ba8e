/*
 * Makes the concrete binding for the charge animation layout. The public constructor walks the
 * inflated tree once with mapBindings, placing the root in slot 0 and the view whose id is
 * surfaceView in slot 1, then passes slot 1 up as the surface field. The layout binds no data, so
 * every rebind hook is empty and hasPendingBindings always returns false.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.dlgj.R;

/** Slots: 0 the root, 1 the surface. The layout has no variables. */
public class FragmentToolChargeAnimBindingImpl extends FragmentToolChargeAnimBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the view id to its index in the array that mapBindings fills; index 0 is kept for
        // the root.
        sViewsWithIds.put(R.id.surfaceView, 1);
    }

    public FragmentToolChargeAnimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the one surface.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentToolChargeAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0, (SurfaceView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root so the runtime can find this binding from the view later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
