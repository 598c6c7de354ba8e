/*
 * Declares the typed binding for the battery-voice layout. It exposes the translucent FrameLayout,
 * the list RecyclerView and a divider view, and holds the bindable view model and click handler.
 * The static inflate overloads resolve to ViewDataBinding.inflateInternal, and the bind overloads
 * to ViewDataBinding.bind, both with the layout id tool_fragment_huawei_battery_voice. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolFragmentHuaweiBatteryVoiceBinding extends ViewDataBinding {

    /**
     * Set from the constructor argument in the position the implementation fills from its mapped
     * slot.
     */
    @NonNull
    public final FrameLayout translucentLayout;
    @NonNull
    public final RecyclerView batteryVoiceList;
    @NonNull
    public final View divider;

    protected ToolFragmentHuaweiBatteryVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout translucentLayout, RecyclerView batteryVoiceList, TextView textView16,
        View divider) {
        // Views are taken in a fixed parameter order, so the implementation must pass its slots in
        // the same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.translucentLayout = translucentLayout;
        this.batteryVoiceList = batteryVoiceList;
        this.divider = divider;
    }

    /**
     * Protected so the implementation's setters assign it directly; the getters return it, null
     * until set.
     */
    @Bindable
    protected com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel mViewModel;
    @Bindable
    protected com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment.ClickProxy mClickHandler;

    public abstract void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel viewModel);
    public abstract void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment.ClickProxy clickHandler);

    @Nullable
    public com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.garrilix.dlgj.ui.fragment.ToolHuaWeiBatteryVoiceFragment.ClickProxy getClickHandler() {
        return mClickHandler;
    }

  @NonNull
  public static ToolFragmentHuaweiBatteryVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload that inflates with a null parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentHuaweiBatteryVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ToolFragmentHuaweiBatteryVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged; component goes to the created binding.
        return androidx.databinding.ViewDataBinding.<ToolFragmentHuaweiBatteryVoiceBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_huawei_battery_voice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolFragmentHuaweiBatteryVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentHuaweiBatteryVoiceBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_huawei_battery_voice, null, false, component);
    }

    public static ToolFragmentHuaweiBatteryVoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentHuaweiBatteryVoiceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts the result to this type.
        return (ToolFragmentHuaweiBatteryVoiceBinding)bind(component, view, com.garrilix.dlgj.R.layout.tool_fragment_huawei_battery_voice);
    }
}
