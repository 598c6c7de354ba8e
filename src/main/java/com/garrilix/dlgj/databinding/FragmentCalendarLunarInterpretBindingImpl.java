/*
 * Concrete binding for the lunar interpret fragment that wires five click listeners to a click
 * handler and shows or hides one image view from the view model's isNotToday LiveData. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits, re-registers the LiveData in observable slot 0, and updates only the views
 * the set bits affect. The click listeners are created once in the constructor and forward to
 * _internalCallbackOnClick with their source id, which reads mProxyClick at click time.
 */
package com.garrilix.dlgj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.BR;
import com.garrilix.dlgj.R;

import unnamed.ClickCallback;

public class FragmentCalendarLunarInterpretBindingImpl extends FragmentCalendarLunarInterpretBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 24 hold views found by id. Slot 0 is the root, and slots 1 to 5, which have
        // no entry here, hold the two text views and three image views the layout binds directly,
        // so mapBindings needs 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lunar_interpret_lunar_tv, 6);
        sViewsWithIds.put(R.id.lunar_interpret_lunar_detail_tv, 7);
        sViewsWithIds.put(R.id.lunar_interpret_suit_avoid_layout, 8);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 9);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 10);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 11);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 12);
        sViewsWithIds.put(R.id.lunar_interpret_five_elements_layout, 13);
        sViewsWithIds.put(R.id.top_elements_layout, 14);
        sViewsWithIds.put(R.id.elements_year_tv, 15);
        sViewsWithIds.put(R.id.elements_month_tv, 16);
        sViewsWithIds.put(R.id.elements_day_tv, 17);
        sViewsWithIds.put(R.id.elements_star_tv, 18);
        sViewsWithIds.put(R.id.chong_tv, 19);
        sViewsWithIds.put(R.id.obsidian_tv, 20);
        sViewsWithIds.put(R.id.sha_tv, 21);
        sViewsWithIds.put(R.id.twelveGods_tv, 22);
        sViewsWithIds.put(R.id.foetus_tv, 23);
        sViewsWithIds.put(R.id.pzTaboo_tv, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These image views have no public field. mboundView3 calls onTodayClick and its visibility
     * follows isNotToday; mboundView4 and mboundView5 call onNextDayClick and onPreviousDayClick.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The number in each callback name is the source id it carries, so mCallback1 reaches case 1
     * of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentCalendarLunarInterpretBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, filling the 25-slot array from view tags and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarLunarInterpretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which holds the viewModel.isNotToday
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[19]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[17]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[16]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[18]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[15]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[20]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[24]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garrilix.dlgj.ui.customview.VerticalDoubleTextView) bindings[22]
            );
        // Clearing the tags of the directly bound views removes the markers mapBindings used to
        // find them.
        this.dayNavView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        // Listeners are built once here and attached only on full invalidation, so they persist
        // across handler changes.
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 4);
        // The initial 0x8 makes the first pass register the LiveData and attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both the isNotToday block (mask 0xb) and the listener block
                // (mask 0x8) of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, so the caller can tell the layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.dlgj.ui.fragment.CalendarLunarInterpretFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which makes the next pass reread and re-register its
            // isNotToday.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules the pass that reads it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.CalendarLunarInterpretFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x4 is not tested in executeBindings: the callbacks read mProxyClick when clicked,
            // so a new handler takes effect without rewiring the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, registered as viewModel.isNotToday.
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only registered with the MutableLiveData
                // returned by isNotToday.
                return onChangeViewModelIsNotToday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNotToday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNotToday, int fieldId) {
        // Only a change notified as BR._all marks isNotToday dirty. Returning true requests a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change notified while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start empty so that a null view model flows through as a null LiveData and a false
        // visibility value.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNotToday = null;
        java.lang.Boolean viewModelIsNotTodayGetValue = null;
        boolean viewModelIsNotTodaySafeUnbox = false;
        // Reading mViewModel once keeps the whole pass on a single view model even if setViewModel
        // runs meanwhile.
        com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel viewModel = mViewModel;

        // 0xb is isNotToday (0x1), viewModel (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isNotToday
                    viewModelIsNotToday = viewModel.isNotToday();
                }
                // Registration runs even with null, which drops the observer on any previous
                // LiveData when the view model or its isNotToday is null.
                updateLiveDataRegistration(0, viewModelIsNotToday);


                if (viewModelIsNotToday != null) {
                    // read viewModel.isNotToday.getValue()
                    viewModelIsNotTodayGetValue = viewModelIsNotToday.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNotToday().getValue())
                viewModelIsNotTodaySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotTodayGetValue);
                // safeUnbox has already turned a null value into false. True records flag 0x20 and
                // false records 0x10, the two cases of the visibility expression in the flag
                // mapping.
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsNotTodaySafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Listeners are attached only on full invalidation (0x8), which happens in the constructor
        // and on later invalidateAll calls; setting a view model or handler does not reattach
        // them.
        if ((dirtyFlags & 0x8L) != 0) {

            // dayNavView (id 1) and titleView (id 2) both open the picker, and the image views
            // carry ids 3, 4 and 5.
            this.dayNavView.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.titleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: with a null view model or a null isNotToday value, the view is INVISIBLE. It
            // keeps its layout space, unlike GONE.
            this.mboundView3.setVisibility(((viewModelIsNotTodaySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.garrilix.dlgj.ui.fragment.CalendarLunarInterpretFragment.ProxyClick click = mProxyClick;


        // Each case checks the handler for null when the click arrives, so a click before
        // setProxyClick, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onShowPickerClick();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onShowPickerClick();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTodayClick();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onNextDayClick();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onPreviousDayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNotToday
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNotToday().getValue()) ? VISIBLE : INVISIBLE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNotToday().getValue()) ? VISIBLE : INVISIBLE
    flag mapping end*/
}
