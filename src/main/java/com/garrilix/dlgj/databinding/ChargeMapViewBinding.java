/*
 * Declares the data binding for the charge_map_view layout, exposing its root ConstraintLayout and
 * five detail text views as final fields. The inflate and bind factories all resolve to that
 * layout id and use DataBindingUtil's default component unless one is passed.
 * ChargeMapViewBindingImpl supplies the views to the constructor.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;

public abstract class ChargeMapViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  /**
   * textView10 to textView14 are accepted in layout order but not kept, so only the root and the
   * five named detail views are reachable from a binding.
   */
  protected ChargeMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView addressView, TextView nameView,
      TextView phoneView, TextView timeView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressView = addressView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  @NonNull
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates charge_map_view under root, attaching only when attachToRoot is
    // true, and returns the binding created for the inflated view.
    return ViewDataBinding.<ChargeMapViewBinding>inflateInternal(inflater, R.layout.charge_map_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached.
    return ViewDataBinding.<ChargeMapViewBinding>inflateInternal(inflater, R.layout.charge_map_view, null, false, component);
  }

  public static ChargeMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ChargeMapViewBinding)bind(component, view, R.layout.charge_map_view);
  }
}
