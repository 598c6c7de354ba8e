/*
 * Gives typed access to the dream-interpretation search screen: a search field, a translucent
 * overlay, a label list and a shape button. It also holds two bindable variables, a search click
 * handler and a view model. The constructor receives nine views from the implementation, in the
 * same order as its parameters, but keeps only four of them as public fields. The variable setters
 * are abstract, and the getters return whatever was last stored in mClick and mViewModel. The
 * static inflate and bind overloads use DataBindingUtil's default component when none is given,
 * and resolve the tool_fragment_dream_interpretation layout by resource id.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolDreamInterpretationFragment;
import com.garrilix.dlgj.viewmodel.ToolDreamInterpretationViewModel;

public abstract class ToolFragmentDreamInterpretationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @Bindable
  protected ToolDreamInterpretationFragment.SearchClickHandler mClick;

  @Bindable
  protected ToolDreamInterpretationViewModel mViewModel;

  protected ToolFragmentDreamInterpretationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, EditText etSearch,
      FrameLayout flTranslucent, LabelsView labelsView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2,
      ShapeView shapeView, TextView textView10, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flTranslucent = flTranslucent;
    this.labelsView = labelsView;
    this.shapeTextView = shapeTextView;
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setClick(@Nullable ToolDreamInterpretationFragment.SearchClickHandler click);

  @Nullable
  public ToolDreamInterpretationFragment.SearchClickHandler getClick() {
    // Returns null until a handler has been set.
    return mClick;
  }

  @Nullable
  public ToolDreamInterpretationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentDreamInterpretationBinding>inflateInternal(inflater, R.layout.tool_fragment_dream_interpretation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDreamInterpretationBinding>inflateInternal(inflater, R.layout.tool_fragment_dream_interpretation, null, false, component);
  }

  public static ToolFragmentDreamInterpretationBinding bind(@NonNull View view) {
    // This uses the default component. The overload below casts the general binding that the base
    // class returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDreamInterpretationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentDreamInterpretationBinding)bind(component, view, R.layout.tool_fragment_dream_interpretation);
  }

  /**
   * Declared so that BR.vm can be set; the layout binds nothing from the view model.
   */
  public abstract void setViewModel(@Nullable ToolDreamInterpretationViewModel vm);
}
