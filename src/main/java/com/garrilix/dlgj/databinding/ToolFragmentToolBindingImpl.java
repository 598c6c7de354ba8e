/*
 * Fills the tool input layout from its view model and routes taps on four views to the ProxyClick.
 * LiveData change reports reach onFieldChange, which sets one bit per source in mDirtyFlags, while
 * setViewModel, setProxyClick and invalidateAll set wider bits. executeBindings takes and clears
 * the bits and rereads only the sources whose masks match. It re-registers each LiveData it reads
 * under the id onFieldChange expects, then runs the included title bar's bindings. Click listeners
 * are fixed ClickCallback objects created once in the constructor and attached on the
 * invalidateAll pass; the handler itself is looked up at click time.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;

import unnamed.ClickCallback;

/**
 * Binds the tool input layout. Three LiveData strings fill the type, rate and year text views,
 * and a LiveData Boolean switches two text views. Four views forward clicks to the ProxyClick.
 */
public class ToolFragmentToolBindingImpl extends ToolFragmentToolBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has seventeen slots. The ConstraintLayout in slot 1 holds the
        // title_bar_transparent_black include, whose binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar_transparent_black"},
            new int[] {11},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
        // Views that only carry an id take slots 12 to 16. They come after the bound views in
        // slots 0 to 10 and the include in slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.dlgj.R.id.nestedScrollView, 12);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.flTranslucent, 13);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.constraintLayout2, 14);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.toolInputTitleTv, 15);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.toolInputEditText, 16);
    }
    /**
     * Each ClickCallback holds this binding and a source id from 1 to 4, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView shapeTextView;
    @NonNull
    private final android.widget.TextView amountMissingView;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.widget.TextView amountLimitView;
    @NonNull
    private final android.widget.TextView typeTextView;
    @NonNull
    private final android.widget.TextView yearTextView;
    @NonNull
    private final android.widget.TextView rateTextView;

    /**
     * Every bit starts set, so hasPendingBindings is true before the first pass. invalidateAll in
     * the constructor narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;
    public ToolFragmentToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ToolFragmentToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Links the included title bar binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all pass on to it.
        setContainedBinding(this.titleBar);
        this.layoutAction1.setTag(null);
        this.layoutAction2.setTag(null);
        this.layoutAction3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shapeTextView = (com.hjq.shape.view.ShapeTextView) bindings[10];
        this.shapeTextView.setTag(null);
        this.amountMissingView = (android.widget.TextView) bindings[2];
        this.amountMissingView.setTag(null);
        this.amountLimitView = (android.widget.TextView) bindings[3];
        this.amountLimitView.setTag(null);
        this.typeTextView = (android.widget.TextView) bindings[5];
        this.typeTextView.setTag(null);
        this.yearTextView = (android.widget.TextView) bindings[7];
        this.yearTextView.setTag(null);
        this.rateTextView = (android.widget.TextView) bindings[9];
        this.rateTextView.setTag(null);
        setRootTag(root);
        // The ids pair views with actions: 1 is layoutAction1 and showTypeDialog, 2 is
        // layoutAction2 and showYearDialog, 3 is layoutAction3 and showRateDialog, and 4 is
        // shapeTextView and calculate. The callbacks are built before invalidateAll, so the first
        // pass has them to attach.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 4);
        invalidateAll();
    }

    /**
     * Assigns 0x80, which every mask in executeBindings includes and which alone attaches the
     * click listeners. The next pass therefore redoes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * vm goes to setViewModel and click goes to setProxyClick. Any other id returns false, meaning
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolToolViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x20 is in the masks 0xa1, 0xa2, 0xa8 and 0xb0, so a new view model, or null, makes the next
     * pass reread and re-register all four LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * 0x40 is in none of the masks executeBindings tests, so the requested pass changes no view.
     * The new handler still takes effect because _internalCallbackOnClick reads mProxyClick on
     * each click.
     */
    @Override
    public void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are 0 type, 1 rate, 2 title bar, 3 year and 4 enabled. They must match the
        // ids given to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRepaymentType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRepaymentInterestRate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRepaymentYearNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its bit and returns true only for BR.all, the whole-object
     * change. Any other property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelRepaymentType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepaymentType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepaymentInterestRate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepaymentInterestRate, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding TitleBar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepaymentYearNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepaymentYearNum, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: a new interest rate value makes onFieldChange(1) set 0x2. Here 0x2 & 0xbb
     * and 0x2 & 0xa2 are non-zero, while 0xa1, 0xa8, 0xb0 and 0x80 give 0. So only
     * getRepaymentInterestRate is reread and only rateTextView is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, but these defaults never reach the views. The visibility setters run
        // under the same mask, 0xb0, as the block that computes them.
        int amountLimitViewVisibility = 0;
        java.lang.String viewModelRepaymentTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledValue = null;
        boolean viewModelEnabledUnboxed = false;
        com.garrilix.dlgj.viewmodel.ToolToolViewModel viewModel = this.mViewModel;
        java.lang.String viewModelRepaymentYearNumGetValue = null;
        java.lang.String viewModelRepaymentInterestRateGetValue = null;
        // One LiveData variable serves type, rate and year. Each block reassigns it when
        // viewModel is non-null, and it stays null throughout when viewModel is null.
        androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
        int amountMissingViewVisibility = 0;

        // 0xbb covers bits 0, 1, 3, 4, 5 and 7, leaving out the title bar (bit 2) and the click
        // handler (bit 6).
        if ((dirtyFlags & 0xbbL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        viewModelText = viewModel.getRepaymentType();
                    }
                    // Registering the LiveData under id 0 makes its later changes arrive as
                    // onFieldChange case 0, which sets 0x1. Ids 1, 3 and 4 below work the same
                    // way.
                    updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    viewModelRepaymentTypeGetValue = viewModelText.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        viewModelText = viewModel.getRepaymentInterestRate();
                    }
                    updateLiveDataRegistration(1, viewModelText);


                if (viewModelText != null) {
                    viewModelRepaymentInterestRateGetValue = viewModelText.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        viewModelText = viewModel.getRepaymentYearNum();
                    }
                    updateLiveDataRegistration(3, viewModelText);


                if (viewModelText != null) {
                    viewModelRepaymentYearNumGetValue = viewModelText.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledValue = viewModelEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a null view model or an unset
                // value counts as disabled.
                viewModelEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledValue);
            // These bits are added only to the local copy and are not written back to mDirtyFlags.
            if((dirtyFlags & 0xb0L) != 0) {
                if(viewModelEnabledUnboxed) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // The two views swap: true gives amountLimitView VISIBLE and amountMissingView
                // INVISIBLE, and false gives the reverse, so exactly one of them shows. INVISIBLE
                // keeps the hidden view's space in the layout.
                amountLimitViewVisibility = ((viewModelEnabledUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                amountMissingViewVisibility = ((viewModelEnabledUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on an invalidateAll pass. They need no reattaching when the
        // handler changes, because the handler is looked up at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutAction1.setOnClickListener(mCallback1);
            this.layoutAction2.setOnClickListener(mCallback2);
            this.layoutAction3.setOnClickListener(mCallback3);
            this.shapeTextView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.amountMissingView.setVisibility(amountMissingViewVisibility);
            this.amountLimitView.setVisibility(amountLimitViewVisibility);
        }
        // typeTextView shows getRepaymentType, yearTextView getRepaymentYearNum and rateTextView
        // getRepaymentInterestRate, each written under the mask that read its value.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeTextView, viewModelRepaymentTypeGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTextView, viewModelRepaymentYearNumGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateTextView, viewModelRepaymentInterestRateGetValue);
        }
        // Runs on every pass, whatever the bits, so the title bar applies its own pending
        // bindings.
        executeBindingsOn(titleBar);
    }
    /**
     * Receives the source id fixed in the constructor. With no handler set, or an id other than 1
     * to 4, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick click = mProxyClick;

        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.showTypeDialog();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.showYearDialog();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.showRateDialog();
                }
                break;
            }
            case 4: {
                if (click != null) {
                    click.calculate();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getRepaymentType()
        flag 1 (0x2L): vm.getRepaymentInterestRate()
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): vm.getRepaymentYearNum()
        flag 4 (0x10L): vm.getEnabled()
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): invalidateAll
        flags 8, 10 (0x100L, 0x400L): vm.getEnabled() value is false
        flags 9, 11 (0x200L, 0x800L): vm.getEnabled() value is true
    flag mapping end*/
}
