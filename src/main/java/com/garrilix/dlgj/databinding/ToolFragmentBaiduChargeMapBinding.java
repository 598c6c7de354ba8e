/*
 * Declares the binding for the tool_fragment_baidu_charge_map layout. It holds an included white
 * title bar binding, a Baidu MapView and the address TextView. It also has two bindable variables:
 * a MapProxyClick and a ToolBaiDuChargeMapViewModel. Subclasses implement the two abstract
 * setters, which store a variable and schedule a rebind; the getters return whatever was last
 * stored. The static inflate and bind overloads all resolve to the same layout id and use the
 * default DataBindingComponent unless one is supplied.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolBaiDuChargeMapFragment;
import com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel;

public abstract class ToolFragmentBaiduChargeMapBinding extends ViewDataBinding {
  /**
   * The implementation reads this at click time; while it is null, clicks on the city picker area
   * do nothing.
   */
  @Bindable
  protected ToolBaiDuChargeMapFragment.MapProxyClick mProxy;

  /**
   * Supplies the cityName LiveData whose value fills addressText.
   */
  @Bindable
  protected ToolBaiDuChargeMapViewModel mViewModel;

  @NonNull
  public final TitleBarWhiteBinding includedTitleBar;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MapView mapView;

  /**
   * The parameter order (title bar, map, text) differs from the field order, so subclasses must
   * pass the views in this order.
   */
  protected ToolFragmentBaiduChargeMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarWhiteBinding includedTitleBar, MapView mapView,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includedTitleBar;
    this.mapView = mapView;
    this.addressText = addressText;
  }

  /**
   * setVariable routes BR.click here. The value may be null.
   */
  public abstract void setProxy(@Nullable ToolBaiDuChargeMapFragment.MapProxyClick proxy);

  @Nullable
  public ToolBaiDuChargeMapFragment.MapProxyClick getProxy() {
    // Returns the last value given to setProxy, or null if none has been set.
    return mProxy;
  }

  /**
   * setVariable routes BR.vm here. The value may be null.
   */
  public abstract void setViewModel(@Nullable ToolBaiDuChargeMapViewModel viewModel);

  @Nullable
  public ToolBaiDuChargeMapViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with the layout id fixed.
    return ViewDataBinding.<ToolFragmentBaiduChargeMapBinding>inflateInternal(inflater, R.layout.tool_fragment_baidu_charge_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout detached, with no parent.
    return ViewDataBinding.<ToolFragmentBaiduChargeMapBinding>inflateInternal(inflater, R.layout.tool_fragment_baidu_charge_map, null, false, component);
  }

  public static ToolFragmentBaiduChargeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated against this layout id and casts the result to this
    // type.
    return (ToolFragmentBaiduChargeMapBinding)bind(component, view, R.layout.tool_fragment_baidu_charge_map);
  }
}
