/*
 * Makes the concrete binding for the battery voice setting screen, whose only binding work is the
 * included title bar. mapBindings reads the include into slot 1 as a ToolTitleBarBinding.
 * setContainedBinding then makes it a child, and invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to it. The view model and click setters only store their values
 * and mark nothing dirty.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolBatteryVoiceSettingFragment;
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Slots: 0 the root, 1 the included title bar, 2 the tab strip, 3 the pager. Nothing in the layout reads the variables. */
public class ToolFragmentBatteryVoiceSettingBindingImpl extends ToolFragmentBatteryVoiceSettingBinding {
    /**
     * Sized 4 to match the slot count; only the root, index 0, declares an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the root contains tool_title_bar, whose binding goes to slot 1; the layout
        // resource comes from the library module's R class.
        sIncludes.setIncludes(0, new String[] {"tool_title_bar"}, new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.vpNews, 3);
    }

    public ToolFragmentBatteryVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the include, the tab strip and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolFragmentBatteryVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolTitleBarBinding) bindings[1], (MagicIndicator) bindings[2], (ViewPager2) bindings[3]);
        // Registers the include as a child binding so its pending work is tied to this binding's
        // rebind cycle.
        setContainedBinding(this.include);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the child can hold pending work, since this class keeps no dirty flags of its own.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True exactly when the title bar still has bindings to run.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ToolBatteryVoiceSettingViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((ToolBatteryVoiceSettingFragment.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ToolBatteryVoiceSettingViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setClick(@Nullable ToolBatteryVoiceSettingFragment.ClickProxy click) {
        this.mClick = click;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so any LiveData it observes follows this screen's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the child's pending bindings; nothing else in this layout is bound.
        executeBindingsOn(include);
    }
}
