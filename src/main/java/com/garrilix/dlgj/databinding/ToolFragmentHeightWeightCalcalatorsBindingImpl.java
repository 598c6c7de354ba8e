/*
 * Binds the height-and-weight calculator layout: a constraint-layout root that includes the shared
 * title-bar layout and has no views looked up by id. Construction maps the tree into two slots,
 * registers the title-bar binding as a contained child and schedules a first pass. mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll and by title-bar change reports, read by
 * hasPendingBindings alongside the child's state, and cleared by executeBindings before it runs
 * the child's bindings. The view model and click handler are only stored.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.dlgj.BR;

public class ToolFragmentHeightWeightCalcalatorsBindingImpl extends ToolFragmentHeightWeightCalcalatorsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root and 1 the included title bar. No view ids are mapped, so
        // sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"tool_title_bar"},
            new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentHeightWeightCalcalatorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolFragmentHeightWeightCalcalatorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is reserved for the title-bar binding taken from slot 1.
        super(bindingComponent, root, 1
            , (com.example.library_mvvm.databinding.ToolTitleBarBinding) bindings[1]
            );
        // Routes the title bar's change reports to onFieldChange with local id 0.
        setContainedBinding(this.toolTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any earlier bits and is nonzero, so the binding counts as pending
                // until executeBindings clears it.
                mDirtyFlags = 0x8L;
        }
        toolTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar also counts, even when this binding's own flags are zero.
        if (toolTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel) variable);
        }
        else if (BR.click == variableId) {
            // The variable id BR.click goes to setClickHandler. A value of the wrong type throws
            // ClassCastException at the cast.
            setClickHandler((com.garrilix.dlgj.ui.fragment.ToolHeightWeightCalculators.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolHeightWeightCalculators.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        toolTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.example.library_mvvm.databinding.ToolTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.example.library_mvvm.databinding.ToolTitleBarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // Only BR.all from the title bar sets bit 0x1. Other field ids return false.
            case BR.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change reported meanwhile leaves a new pending
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
