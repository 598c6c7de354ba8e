/*
 * Keeps the result text's visibility in step with the view model's enabled LiveData. Setting the
 * model, or any change of the observed LiveData, marks the binding dirty. The runtime then calls
 * executeBindings, which clears the flag, re-reads getEnabled(), re-registers it in slot 0 and
 * shows tvResult only when the value is true. A single dirty bit covers everything, so each rebind
 * redoes the whole update.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.viewmodel.ToolStandardWeighCalculatorViewModel;

/** Slot 0 the root, 1 the result text (shown once vm.enabled is true), 2 to 7 the views found by id. */
public class FragmentToolStandardWeighCalculatorBindingImpl extends FragmentToolStandardWeighCalculatorBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etHeight, 2);
        sViewsWithIds.put(R.id.etWeigh, 3);
        sViewsWithIds.put(R.id.flStatusBar, 4);
        sViewsWithIds.put(R.id.rgGender, 5);
        sViewsWithIds.put(R.id.stvCalculate, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
    }
    /**
     * Starts at 1 so the first rebind runs even before a model is set; any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = 1;

    public FragmentToolStandardWeighCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the result text, and the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentToolStandardWeighCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the enabled LiveData; tvResult comes from slot 1 and the
        // other views come from their id slots.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[3],
            (android.widget.FrameLayout) bindings[4], (android.widget.RadioGroup) bindings[5],
            (com.hjq.shape.view.ShapeTextView) bindings[6], (com.hjq.bar.TitleBar) bindings[7],
            (android.widget.TextView) bindings[1]);
        root.setTag(null);
        tvResult.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the result's visibility is set from the model when the
        // runtime runs pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the vm variable; for any other id it returns false so the caller knows the
        // id is not declared here. A value of the wrong type fails the cast.
        if (BR.vm != variableId) return false;
        setViewModel((ToolStandardWeighCalculatorViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolStandardWeighCalculatorViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change counts, and a LiveData value change arrives as BR._all;
        // returning true asks the runtime to rebind.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags = 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no model, null is registered, which drops any earlier observer, and the result is
        // then hidden.
        LiveData<Boolean> enabled = mViewModel == null ? null : mViewModel.getEnabled();
        updateLiveDataRegistration(0, enabled);
        // safeUnbox turns a null value into false. Example: a value of true gives VISIBLE, while
        // false, null or no LiveData gives GONE, which also frees the layout space.
        boolean shown = enabled != null && safeUnbox(enabled.getValue());
        tvResult.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
