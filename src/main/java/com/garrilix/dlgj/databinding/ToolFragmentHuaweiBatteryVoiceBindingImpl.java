/*
 * Binds the battery-voice layout, which has no included layouts and no binding expressions. Four
 * views found by id fill slots 1 to 4 of a five-slot array, slot 0 being the root, and the
 * constructor hands them to the base class in its parameter order. With no observed local fields,
 * onFieldChange always returns false and executeBindings only clears the dirty flags. The view
 * model and click handler are only stored.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;

public class ToolFragmentHuaweiBatteryVoiceBindingImpl extends ToolFragmentHuaweiBatteryVoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide which base field each view reaches: slot 1 becomes
        // translucentLayout, 4 batteryVoiceList and 3 divider.
        sViewsWithIds.put(com.garrilix.dlgj.R.id.flTranslucent, 1);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.textView16, 2);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.view3, 3);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.rvBatteryVoice, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentHuaweiBatteryVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one more than the highest id slot (4), so every mapped view has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentHuaweiBatteryVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is nonzero, so hasPendingBindings is true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids; BR.click is routed to setClickHandler.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickHandler((com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every local id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
