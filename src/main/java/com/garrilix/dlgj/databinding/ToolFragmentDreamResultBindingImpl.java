/*
 * Binds the dream-result layout: a constraint-layout root that includes the shared title-bar
 * layout and holds a RecyclerView. Construction maps the view tree into three slots, registers the
 * title-bar binding as a contained child, clears the root tag and schedules a first pass. Dirty
 * state lives in mDirtyFlags under the instance lock. invalidateAll and title-bar change reports
 * set bits, hasPendingBindings reads them together with the child's own state, and executeBindings
 * clears them and then runs the child's bindings. The view model and click proxy are only stored;
 * no expression here reads them.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.dlgj.BR;

public class ToolFragmentDreamResultBindingImpl extends ToolFragmentDreamResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included title bar, 2 the RecyclerView. This count
        // must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root (index 0), and its binding lands in slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"tool_title_bar"},
            new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // rvDreamResult is found by id and put in slot 2, which the constructor passes to the base
        // class as the RecyclerView.
        sViewsWithIds.put(com.garrilix.dlgj.R.id.rvDreamResult, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentDreamResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDreamResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title-bar binding, which is why
        // onFieldChange handles only id 0.
        super(bindingComponent, root, 1
            , (com.example.library_mvvm.databinding.ToolTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the child routes the title bar's change reports to onFieldChange.
        setContainedBinding(this.toolTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than OR-ing. 0x8 is nonzero, so
                // hasPendingBindings reports true until the next executeBindings.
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
        if (toolTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. A value of the wrong type for either id throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolDreamResultViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.dlgj.ui.fragment.ToolDreamResultFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolDreamResultViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolDreamResultFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with the same lifecycle.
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
            case BR.all: {
                synchronized(this) {
                        // Any change the title bar reports under BR.all sets bit 0x1. Other
                        // field ids return false.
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
            // Flags are cleared under the lock before the child runs, so a change reported during
            // the child's pass sets a fresh bit and shows as pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
