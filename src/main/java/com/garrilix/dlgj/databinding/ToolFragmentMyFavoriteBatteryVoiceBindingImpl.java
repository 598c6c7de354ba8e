/*
 * Concrete binding for the favorite-sound layout. It maps the root, the included title bar and the
 * list into a three-slot array, then registers the title bar binding as a child. No expression
 * reads the variables, so the setters only store them. Every pass, pending check and lifecycle
 * change is forwarded to the title bar binding.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolMyFavoriteBatteryVoiceFragment;
import com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel;

/** Slots: 0 the root, 1 the included title bar, 2 the list. Nothing in the layout reads the variables. */
public class ToolFragmentMyFavoriteBatteryVoiceBindingImpl extends ToolFragmentMyFavoriteBatteryVoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Inside the root, which is slot 0, the include named tool_title_bar goes to slot 1 and is
        // inflated from the library module's layout.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"}, new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        // The list has no expression, so it is found by its id and put in slot 2.
        sViewsWithIds.put(R.id.rvBatteryVoice, 2);
    }

    public ToolFragmentMyFavoriteBatteryVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills three slots in order; the private
        // constructor then casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolFragmentMyFavoriteBatteryVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, because it is an include; slot 2 is the
        // RecyclerView.
        super(bindingComponent, root, 1, (ToolTitleBarBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Registering the title bar as a child lets executeBindingsOn run its own pending bindings
        // during this binding's pass.
        setContainedBinding(this.titleBar);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Schedules the first pass, which only binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding keeps no dirty state of its own, so only the title bar's pending work
        // counts.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than these two returns false, so callers can tell an unknown variable. A
        // value of the wrong type throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ToolHuaWeiBatteryVoiceViewModel) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ToolMyFavoriteBatteryVoiceFragment.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolHuaWeiBatteryVoiceViewModel viewModel) {
        // Only stores the value; no pass is requested because nothing in the layout reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickProxy(@Nullable ToolMyFavoriteBatteryVoiceFragment.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so any LiveData in the title bar layout is observed against the
        // same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every field change, so only invalidateAll or the title bar's own changes cause a
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the title bar's pending bindings; this binding has none of its own.
        executeBindingsOn(titleBar);
    }
}
