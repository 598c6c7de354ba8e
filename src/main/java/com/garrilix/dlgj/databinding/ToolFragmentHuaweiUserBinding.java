/*
 * Declares the view fields and bindable variables for R.layout.tool_fragment_huawei_user, along
 * with static factories that inflate or bind that layout. A ToolUserViewModel and a
 * ToolHuaWeiUserFragment.ClickHandler sit in protected fields. Their setters are abstract, leaving
 * a subclass to decide how a change reaches the views; the getters return the stored values.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolHuaWeiUserFragment;
import com.garrilix.dlgj.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentHuaweiUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the view model assigned through setViewModel; it is null until a subclass stores one.
   */
  @Bindable
  protected ToolUserViewModel mViewModel;

  /**
   * Holds the click handler assigned through setFragment; it is null until set.
   */
  @Bindable
  protected ToolHuaWeiUserFragment.ClickHandler mFragment;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
   * subclass can register. Five of the views passed in are kept as public final fields.
   */
  protected ToolFragmentHuaweiUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView,
      ShapeFrameLayout imageLayout, FrameLayout flTranslucent, TextView textView,
      AppCompatImageView ivHead, LinearLayout layout, RecyclerView rvUser,
      ShapeLinearLayout titleLayout, AppCompatImageView appCompatImageView2, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.textView = textView;
    this.ivHead = ivHead;
    this.rvUser = rvUser;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  @Nullable
  public ToolUserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable ToolHuaWeiUserFragment.ClickHandler fragment);

  @Nullable
  public ToolHuaWeiUserFragment.ClickHandler getFragment() {
    return mFragment;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ToolFragmentHuaweiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHuaweiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.tool_fragment_huawei_user, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentHuaweiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHuaweiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view receives no parent layout
    // parameters.
    return inflateInternal(inflater, R.layout.tool_fragment_huawei_user, null, false, component);
  }

  public static ToolFragmentHuaweiUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentHuaweiUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.tool_fragment_huawei_user.
    return (ToolFragmentHuaweiUserBinding)bind(component, view, R.layout.tool_fragment_huawei_user);
  }
}
