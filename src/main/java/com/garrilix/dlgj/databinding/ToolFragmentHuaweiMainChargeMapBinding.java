/*
 * Declares the view fields and bindable variables for the charge map layout, along with static
 * factories that inflate or bind R.layout.tool_fragment_huawei_main_charge_map. The view model and
 * the CityPickerHelper live in protected fields. Their setters are abstract, so a subclass decides
 * how an assignment schedules view updates, while the getters return the last value set. Each
 * inflate and bind overload without a component argument forwards to its component-taking variant
 * using DataBindingUtil.getDefaultComponent().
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

import com.baidu.mapapi.map.MapView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiMainChargeMapFragment;
import com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel;

public abstract class ToolFragmentHuaweiMainChargeMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ShapeLinearLayout containerLayout;

  @NonNull
  public final TextView textView;

  /**
   * Holds the view model assigned through setViewModel; it is null until a subclass setter stores
   * one.
   */
  @Bindable
  protected ToolBaiDuChargeMapViewModel mViewModel;

  /**
   * Holds the city picker helper assigned through setFragment; it is null until set.
   */
  @Bindable
  protected ToolHuaWeiMainChargeMapFragment.CityPickerHelper mFragment;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots a
   * subclass may register. The views are kept in public final fields for direct access.
   */
  protected ToolFragmentHuaweiMainChargeMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, MapView mapView,
      ShapeLinearLayout containerLayout, TextView textView, TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.mapView = mapView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ToolBaiDuChargeMapViewModel viewModel);

  @Nullable
  public ToolBaiDuChargeMapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable ToolHuaWeiMainChargeMapFragment.CityPickerHelper fragment);

  @Nullable
  public ToolHuaWeiMainChargeMapFragment.CityPickerHelper getFragment() {
    return mFragment;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ToolFragmentHuaweiMainChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHuaweiMainChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.tool_fragment_huawei_main_charge_map, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentHuaweiMainChargeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHuaweiMainChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return inflateInternal(inflater, R.layout.tool_fragment_huawei_main_charge_map, null, false, component);
  }

  public static ToolFragmentHuaweiMainChargeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentHuaweiMainChargeMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ToolFragmentHuaweiMainChargeMapBinding)bind(component, view, R.layout.tool_fragment_huawei_main_charge_map);
  }
}
