/*
 * Gives typed access to the web view and progress bar of the tool_fragment_constellation_web
 * layout, and provides static factories that inflate that layout or bind an existing view to it.
 * The shorter inflate and bind overloads pass DataBindingUtil's default component on to the fuller
 * overloads. Those overloads call ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. The constructor only stores the views it receives, and no variables are declared.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.webview.JLWebView;
import com.garrilix.dlgj.R;

public abstract class ToolFragmentConstellationWebBinding extends ViewDataBinding {
  @NonNull
  public final JLWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  protected ToolFragmentConstellationWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JLWebView jlWebView, ProgressBar pbLoad) {
    // The local field count tells the base class how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = jlWebView;
    this.progressBar = pbLoad;
  }

  @NonNull
  public static ToolFragmentConstellationWebBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentConstellationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentConstellationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentConstellationWebBinding>inflateInternal(inflater, R.layout.tool_fragment_constellation_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentConstellationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentConstellationWebBinding>inflateInternal(inflater, R.layout.tool_fragment_constellation_web, null, false, component);
  }

  public static ToolFragmentConstellationWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentConstellationWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast because the base bind method returns a general binding for the given
    // layout id.
    return (ToolFragmentConstellationWebBinding)bind(component, view, R.layout.tool_fragment_constellation_web);
  }
}
