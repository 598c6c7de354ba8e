/*
 * Defines the binding type for the tool_fragment_video_detail layout. It exposes seven views along
 * with the ToolVideoDetailViewModel and ToolVideoDetailFragment.ProxyClick variables. Instances
 * come from the static inflate and bind methods, which pass R.layout.tool_fragment_video_detail to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil's default component. The concrete subclass implements both
 * setters and hands the view references to the constructor.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel;

public abstract class ToolFragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flControls;

  @NonNull
  public final LinearLayoutCompat llPrev;

  @NonNull
  public final LinearLayoutCompat llNext;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SurfaceView videoSurfaceView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolVideoDetailViewModel mViewModel;

  /**
   * Returned by getProxyClick; the subclass's click handling reads this field when a click
   * happens.
   */
  @Bindable
  protected ToolVideoDetailFragment.ProxyClick mProxyClick;

  protected ToolFragmentVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flControls, LinearLayoutCompat llPrev,
      LinearLayoutCompat llNext, TextView tvDescription, ImageView ivPlay,
      SurfaceView videoSurfaceView, TextView tvTitle) {
    // The superclass takes the component, the root view and the number of observed local fields;
    // the seven views below are final, so they are fixed at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.flControls = flControls;
    this.llPrev = llPrev;
    this.llNext = llNext;
    this.tvDescription = tvDescription;
    this.ivPlay = ivPlay;
    this.videoSurfaceView = videoSurfaceView;
    this.tvTitle = tvTitle;
  }

  public abstract void setProxyClick(@Nullable ToolVideoDetailFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable ToolVideoDetailViewModel viewModel);

  @Nullable
  public ToolVideoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolVideoDetailFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; following LayoutInflater, attachToRoot has effect only when root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent's layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, null, false, component);
  }

  public static ToolFragmentVideoDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which is cast to this type.
    return (ToolFragmentVideoDetailBinding)bind(component, view, R.layout.tool_fragment_video_detail);
  }
}
