/*
 * Declares the binding for the tool_fragment_almanac layout and exposes its translucent frame, tab
 * layout and ViewPager2 as fields. The static inflate and bind overloads all end in
 * inflateInternal or the base bind with R.layout.tool_fragment_almanac. They use the default
 * DataBindingComponent unless a component is passed in.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.dlgj.R;

public abstract class ToolFragmentAlmanacBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass in the views found during mapping, and the local field count tells the base
   * how many observable fields it tracks.
   */
  protected ToolFragmentAlmanacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TabLayout tabLayout, ImageView titleBg, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ToolFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is neither attached to a parent nor sized against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentAlmanacBinding>inflateInternal(inflater, R.layout.tool_fragment_almanac, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentAlmanacBinding>inflateInternal(inflater, R.layout.tool_fragment_almanac, null, false, component);
  }

  public static ToolFragmentAlmanacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentAlmanacBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated against this layout id and casts the result to this
    // type.
    return (ToolFragmentAlmanacBinding)bind(component, view, R.layout.tool_fragment_almanac);
  }
}
