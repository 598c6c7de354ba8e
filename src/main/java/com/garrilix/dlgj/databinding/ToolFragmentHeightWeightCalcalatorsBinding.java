/*
 * Declares the typed binding for the height-and-weight calculator layout. It exposes the included
 * title-bar binding, holds the bindable view model and click handler, and offers static factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the layout id
 * tool_fragment_height_weight_calcalators, and each bind overload ends in ViewDataBinding.bind
 * with the same id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;

public abstract class ToolFragmentHeightWeightCalcalatorsBinding extends ViewDataBinding {

    /**
     * Binding of the included title bar, set once by the constructor from the slot the
     * implementation mapped.
     */
    @NonNull
    public final ToolTitleBarBinding toolTitleBar;

    protected ToolFragmentHeightWeightCalcalatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolTitleBarBinding toolTitleBar) {
        // The local field count is passed straight through; the implementation picks it to reserve
        // observed slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolTitleBar = toolTitleBar;
    }

    public abstract void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel viewModel);
    public abstract void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolHeightWeightCalculators.ClickProxy clickHandler);

    /**
     * Protected so the implementation's setters write it directly; getViewModel returns it
     * unchanged, null until a setter runs.
     */
    @androidx.databinding.Bindable
    protected com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel mViewModel;
    @androidx.databinding.Bindable
    protected com.garrilix.dlgj.ui.fragment.ToolHeightWeightCalculators.ClickProxy mClickHandler;

    @Nullable
    public com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.garrilix.dlgj.ui.fragment.ToolHeightWeightCalculators.ClickProxy getClickHandler() {
        return mClickHandler;
    }

  @NonNull
  public static ToolFragmentHeightWeightCalcalatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentHeightWeightCalcalatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ToolFragmentHeightWeightCalcalatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged; component is the binding component handed
        // to the created binding.
        return androidx.databinding.ViewDataBinding.<ToolFragmentHeightWeightCalcalatorsBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_height_weight_calcalators, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolFragmentHeightWeightCalcalatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentHeightWeightCalcalatorsBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_height_weight_calcalators, null, false, component);
    }

    public static ToolFragmentHeightWeightCalcalatorsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentHeightWeightCalcalatorsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts the result to this
        // type.
        return (ToolFragmentHeightWeightCalcalatorsBinding)bind(component, view, com.garrilix.dlgj.R.layout.tool_fragment_height_weight_calcalators);
    }
}
