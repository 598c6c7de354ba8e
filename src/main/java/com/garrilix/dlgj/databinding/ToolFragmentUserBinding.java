/*
 * Defines the binding type for the tool_fragment_user layout. Callers get an instance from inflate
 * or bind, read its typed view fields, and hand it a ToolUserViewModel and a
 * ToolUserFragment.ProxyClick through the abstract setters. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tool_fragment_user. The
 * overloads without a component argument fill in DataBindingUtil's default component. The concrete
 * subclass implements the two setters and passes the view references up through the constructor.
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
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolUserFragment;
import com.garrilix.dlgj.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolUserViewModel mViewModel;

  /**
   * Read back through getProxyClick; the subclass decides whether assigning it triggers a rebind.
   */
  @Bindable
  protected ToolUserFragment.ProxyClick mProxyClick;

  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView7, ShapeFrameLayout flHead,
      FrameLayout flTranslucent, TextView tvSubtitle, AppCompatImageView ivHead,
      LinearLayout linearLayout2, RecyclerView rvUser, AppCompatImageView tBg,
      TextView tvTitle) {
    // The superclass receives the component, the root view and how many observed local fields the
    // subclass uses; the fields assigned below are final, so they are fixed from this point on.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.tvSubtitle = tvSubtitle;
    this.ivHead = ivHead;
    this.rvUser = rvUser;
    this.tvTitle = tvTitle;
  }

  public abstract void setProxyClick(@Nullable ToolUserFragment.ProxyClick proxyClick);

  @Nullable
  public ToolUserFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  @Nullable
  public ToolUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; following LayoutInflater, attachToRoot only adds the new view to root when
    // a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent's layout params are applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated from this layout instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this type.
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
