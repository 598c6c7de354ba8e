/*
 * Declares the typed binding for the main tool layout. It exposes a translucent FrameLayout, two
 * RecyclerViews, a ShapeConstraintLayout and a divider, and holds the bindable view model and
 * navigator click handler. The static inflate overloads resolve to
 * ViewDataBinding.inflateInternal, and the bind overloads to ViewDataBinding.bind, both with the
 * layout id tool_fragment_huawei_main. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainFragment;
import com.garrilix.dlgj.viewmodel.ToolMainViewModel;

public abstract class ToolFragmentHuaweiMainBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setViewModel can write it directly; getViewModel returns it, null
     * until set.
     */
    @Bindable
    protected ToolMainViewModel mViewModel;
    /**
     * Holds the fragment's navigator for click handling; getClickHandler returns it, null until
     * set.
     */
    @Bindable
    protected ToolHuaWeiMainFragment.ToolNavigator mClickHandler;
    /**
     * Final fields are assigned only in the constructor from the argument at the same name.
     */
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final RecyclerView rvConstellation;
    @NonNull
    public final RecyclerView rvTool;
    @NonNull
    public final ShapeConstraintLayout shapeLayout;
    @NonNull
    public final View divider;

    /**
     * Views arrive in a fixed order. Only flTranslucent, rvConstellation, rvTool,
     * shapeLayout and divider are kept as fields.
     */
    protected ToolFragmentHuaweiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView animView1, AppCompatImageView animView2, FrameLayout flTranslucent,
        RecyclerView rvConstellation, RecyclerView rvTool,
        ShapeConstraintLayout shapeConstraintLayout22, ShapeConstraintLayout shapeLayout,
        ShapeView shapeView, ShapeView shapeView2, TextView textView14, TextView textView15,
        TextView textView16, View divider) {
        // The local field count is passed through unchanged; the subclass chooses it.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.rvConstellation = rvConstellation;
        this.rvTool = rvTool;
        this.shapeLayout = shapeLayout;
        this.divider = divider;
    }

    /**
     * Abstract, so each generated subclass decides how storing the view model affects its
     * bindings.
     */
    public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);
    public abstract void setClickHandler(@Nullable ToolHuaWeiMainFragment.ToolNavigator clickHandler);

    @Nullable
    public ToolMainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolHuaWeiMainFragment.ToolNavigator getClickHandler() {
        return mClickHandler;
    }

  @NonNull
  public static ToolFragmentHuaweiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload that inflates with a null parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentHuaweiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ToolFragmentHuaweiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged; component goes to the created binding.
        return androidx.databinding.ViewDataBinding.<ToolFragmentHuaweiMainBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_huawei_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolFragmentHuaweiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false leaves the caller to add the returned root to a
        // hierarchy.
        return androidx.databinding.ViewDataBinding.<ToolFragmentHuaweiMainBinding>inflateInternal(inflater, com.garrilix.dlgj.R.layout.tool_fragment_huawei_main, null, false, component);
    }

    public static ToolFragmentHuaweiMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentHuaweiMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts the result to this type.
        return (ToolFragmentHuaweiMainBinding)bind(component, view, com.garrilix.dlgj.R.layout.tool_fragment_huawei_main);
    }
}
