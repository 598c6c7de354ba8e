/*
 * Concrete binding for the oil price layout. A four-slot map puts the included title bar in slot 1
 * and the frame and list in slots 2 and 3. A single dirty flag records a requested pass;
 * executeBindings clears it and forwards to the title bar, so the stored view model and click
 * proxy never reach a view. Invalidation and the lifecycle owner are also passed on to the title
 * bar.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolOilPriceFragment;
import com.garrilix.dlgj.viewmodel.ToolOilPriceViewModel;

/** No expressions: slot 0 the root, 1 the included title bar, 2 and 3 the views found by id. */
public class ToolFragmentOilPriceBindingImpl extends ToolFragmentOilPriceBinding {
    /**
     * Four slots: the root, the include and the two views found only by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"title_bar_transparent_black"}, new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.oilPriceList, 3);
    }
    /**
     * Starts at 1 so a pass counts as pending before the first one has run.
     */
    private long mDirtyFlags = 1;

    public ToolFragmentOilPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentOilPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 is the frame, slot 3 the list
        // and slot 1 the title bar binding.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
            (androidx.recyclerview.widget.RecyclerView) bindings[3], (TitleBarTransparentBlackBinding) bindings[1]);
        // Makes the title bar a child binding so executeBindingsOn can run it.
        setContainedBinding(titleBar);
        // Clears the tag the layout used for mapping; setRootTag then stores this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so setting and clearing
        // the flag cannot interleave.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set flag answers true without asking the title bar; otherwise the child decides.
            if (mDirtyFlags != 0) return true;
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model arrives under BR.vm, not BR.viewModel; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((ToolOilPriceViewModel) variable);
        } else if (BR.click == variableId) {
            setProxyClick((ToolOilPriceFragment.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolOilPriceViewModel viewModel) {
        // Only stores the value; it neither sets the flag nor requests a pass.
        mViewModel = viewModel;
    }

    @Override
    public void setProxyClick(@Nullable ToolOilPriceFragment.ClickProxy proxyClick) {
        mProxyClick = proxyClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so a request that arrives during the pass sets the
            // flag again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
