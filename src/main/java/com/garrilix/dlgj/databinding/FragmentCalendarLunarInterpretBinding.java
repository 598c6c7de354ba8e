/*
 * Declares the data binding for the fragment_calendar_lunar_interpret layout: sixteen text and
 * custom views exposed as final fields, plus two bindable variables, a click handler and a
 * WeatherCalendarViewModel. Factories inflate or bind that layout id with the default component
 * unless one is passed. The subclass implements setProxyClick and setViewModel, storing into
 * mProxyClick and mViewModel and scheduling a rebind, while the getters here return those fields.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.customview.VerticalDoubleTextView;
import com.garrilix.dlgj.ui.fragment.CalendarLunarInterpretFragment;
import com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarLunarInterpretBinding extends ViewDataBinding {
  @NonNull
  public final VerticalDoubleTextView chongView;

  @NonNull
  public final TextView dayNavView;

  @NonNull
  public final VerticalDoubleTextView elementsDayView;

  @NonNull
  public final VerticalDoubleTextView elementsMonthView;

  @NonNull
  public final VerticalDoubleTextView elementsStarView;

  @NonNull
  public final VerticalDoubleTextView elementsYearView;

  @NonNull
  public final VerticalDoubleTextView foetusView;

  @NonNull
  public final TextView easyDetailView;

  @NonNull
  public final TextView hardDetailView;

  @NonNull
  public final TextView lunarDetailView;

  @NonNull
  public final TextView lunarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VerticalDoubleTextView obsidianView;

  @NonNull
  public final VerticalDoubleTextView pzTabooView;

  @NonNull
  public final VerticalDoubleTextView shaView;

  @NonNull
  public final VerticalDoubleTextView twelveGodsView;

  /**
   * The subclass reads this at click time, so a null value makes every click do nothing; it is set
   * through setProxyClick or through setVariable with BR.click.
   */
  @Bindable
  protected CalendarLunarInterpretFragment.ProxyClick mProxyClick;

  /**
   * Its isNotToday LiveData drives the visibility of one image view and is observed by the Impl.
   */
  @Bindable
  protected WeatherCalendarViewModel mViewModel;

  /**
   * The constructor also receives the easy and hard label views and the five-elements, suit-avoid
   * and top-elements layouts, but stores none of them; only the sixteen fields above can be
   * reached from outside.
   */
  protected FragmentCalendarLunarInterpretBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalDoubleTextView chongView,
      VerticalDoubleTextView elementsDayView, VerticalDoubleTextView elementsMonthView,
      VerticalDoubleTextView elementsStarView, VerticalDoubleTextView elementsYearView,
      VerticalDoubleTextView foetusView, TextView easyDetailView, ShapeTextView easyLabelView,
      TextView hardDetailView, ShapeTextView hardLabelView,
      ShapeConstraintLayout fiveElementsLayout, TextView lunarDetailView, TextView lunarView,
      ShapeConstraintLayout suitAvoidLayout, TextView dayNavView,
      VerticalDoubleTextView obsidianView, VerticalDoubleTextView pzTabooView,
      VerticalDoubleTextView shaView, TextView titleView, LinearLayout topElementsLayout,
      VerticalDoubleTextView twelveGodsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chongView = chongView;
    this.elementsDayView = elementsDayView;
    this.elementsMonthView = elementsMonthView;
    this.elementsStarView = elementsStarView;
    this.elementsYearView = elementsYearView;
    this.foetusView = foetusView;
    this.easyDetailView = easyDetailView;
    this.hardDetailView = hardDetailView;
    this.lunarDetailView = lunarDetailView;
    this.lunarView = lunarView;
    this.dayNavView = dayNavView;
    this.obsidianView = obsidianView;
    this.pzTabooView = pzTabooView;
    this.shaView = shaView;
    this.titleView = titleView;
    this.twelveGodsView = twelveGodsView;
  }

  @NonNull
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentCalendarLunarInterpretBinding>inflateInternal(inflater, R.layout.fragment_calendar_lunar_interpret, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached.
    return ViewDataBinding.<FragmentCalendarLunarInterpretBinding>inflateInternal(inflater, R.layout.fragment_calendar_lunar_interpret, null, false, component);
  }

  public static FragmentCalendarLunarInterpretBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarLunarInterpretBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return (FragmentCalendarLunarInterpretBinding)bind(component, view, R.layout.fragment_calendar_lunar_interpret);
  }

  /**
   * Implementations store the handler and request a rebind; the same handler can also arrive
   * through setVariable with BR.click.
   */
  public abstract void setProxyClick(@Nullable CalendarLunarInterpretFragment.ProxyClick proxyClick);

  /**
   * Implementations store the view model, mark it dirty so the next pass observes its isNotToday
   * LiveData, and request a rebind.
   */
  public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

  @Nullable
  public CalendarLunarInterpretFragment.ProxyClick getProxyClick() {
    // Returns the last handler passed in, or null if none was set.
    return mProxyClick;
  }

  @Nullable
  public WeatherCalendarViewModel getViewModel() {
    // Returns the last view model passed in, or null if none was set.
    return mViewModel;
  }
}
