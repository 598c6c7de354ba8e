/*
 * Gives typed access to the dream-result screen: an included title bar binding and a RecyclerView
 * for the content. It also holds two bindable variables, a view model and a click proxy. The
 * constructor stores the included binding and the list. Callers then set the variables through the
 * setters, and the getters return the last values stored. The static inflate and bind overloads
 * use DataBindingUtil's default component when none is given, and resolve the
 * tool_fragment_dream_result layout by resource id.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolDreamResultFragment;
import com.garrilix.dlgj.viewmodel.ToolDreamResultViewModel;

public abstract class ToolFragmentDreamResultBinding extends ViewDataBinding {
  @NonNull
  public final ToolTitleBarBinding toolTitleBar;

  @NonNull
  public final RecyclerView contentRv;

  @Bindable
  protected ToolDreamResultViewModel mViewModel;

  @Bindable
  protected ToolDreamResultFragment.ClickProxy mClick;

  protected ToolFragmentDreamResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolTitleBarBinding toolTitleBar, RecyclerView contentRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolTitleBar = toolTitleBar;
    this.contentRv = contentRv;
  }

  /**
   * Both variable setters are left to the implementation.
   */
  public abstract void setClick(@Nullable ToolDreamResultFragment.ClickProxy click);

  public abstract void setViewModel(@Nullable ToolDreamResultViewModel vm);

  @Nullable
  public ToolDreamResultFragment.ClickProxy getClick() {
    return mClick;
  }

  @Nullable
  public ToolDreamResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentDreamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDreamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDreamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentDreamResultBinding>inflateInternal(inflater, R.layout.tool_fragment_dream_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDreamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDreamResultBinding>inflateInternal(inflater, R.layout.tool_fragment_dream_result, null, false, component);
  }

  public static ToolFragmentDreamResultBinding bind(@NonNull View view) {
    // This uses the default component. The overload below casts the general binding that the base
    // class returns for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDreamResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentDreamResultBinding)bind(component, view, R.layout.tool_fragment_dream_result);
  }
}
