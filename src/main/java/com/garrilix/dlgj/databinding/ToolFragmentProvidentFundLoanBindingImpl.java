/*
 * Shows four view-model LiveData strings in four text views under a ConstraintLayout root, and
 * hosts an included title bar binding. Change reports reach onFieldChange, which sets one bit per
 * source in mDirtyFlags, while setViewModel and invalidateAll set wider bits. executeBindings
 * takes and clears the bits under the lock and rereads only the LiveData whose mask matches. The
 * title bar receives this binding's invalidation, lifecycle owner and bindings, so the include
 * follows this binding.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.dlgj.BR;

public class ToolFragmentProvidentFundLoanBindingImpl extends ToolFragmentProvidentFundLoanBinding  {

    /**
     * The binding array has thirteen slots. The root in slot 0 holds the
     * title_bar_transparent_black include, whose binding lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_black"},
            new int[] {5},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_black});
        // Views that only carry an id take slots 6 to 12. They come after the bound text views in
        // slots 1 to 4 and the include in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.dlgj.R.id.flTranslucent, 6);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.resultLay, 7);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.textView1, 8);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.textView3, 9);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.textView5, 10);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.repaymentRv, 11);
        sViewsWithIds.put(com.garrilix.dlgj.R.id.footView, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit starts set, so hasPendingBindings is true before the first pass. The constructor's
     * invalidateAll then narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;
    public ToolFragmentProvidentFundLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array from the inflated root using sIncludes and
        // sViewsWithIds. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolFragmentProvidentFundLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count. It matches ids 0 to 4, which onFieldChange switches on
        // and updateLiveDataRegistration registers under.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included title bar binding so that this class can forward invalidation,
        // lifecycle owner and pending bindings to it.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loanAmountText.setTag(null);
        this.loanRateText.setTag(null);
        this.loanPeriodText.setTag(null);
        this.loanTotalText.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every text view is filled even while the view model is
        // still null.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in. Every mask in executeBindings includes 0x80, so the
     * next pass rereads all four LiveData.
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
     * vm goes to setViewModel and click goes to setClickHandler. Any other id returns false,
     * telling the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.dlgj.viewmodel.ToolProvidentFundLoanViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClickHandler((com.garrilix.dlgj.ui.fragment.ToolProvidentFundLoanFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all four LiveData masks, so a new view model, or null, makes the next pass
     * reread and re-register every LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolProvidentFundLoanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Only stores the handler; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setClickHandler(@Nullable com.garrilix.dlgj.ui.fragment.ToolProvidentFundLoanFragment.ProxyClick ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each case casts object to the type of the source registered under that id, and its handler
     * sets the matching bit. Ids outside 0 to 4 return false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTermYears((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding) object, fieldId);
            case 3 :
                return onChangeViewModelRepayment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrincipal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the four handlers below, this one sets its bit and returns true only for BR.all, the
     * whole-object change. Any other property id returns false.
     */
    private boolean onChangeViewModelRate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRate, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermYears(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermYears, int fieldId) {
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
    private boolean onChangeViewModelRepayment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepayment, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrincipal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrincipal, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: a new total repayment value makes onFieldChange(1) set 0x2. Here 0x2 & 0xbb
     * and 0x2 & 0xa2 are non-zero, so only getTotalRepayment is reread and only loanTotalText is
     * set. The masks 0xa1, 0xa8 and 0xb0 give 0, so the other views keep their text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.dlgj.viewmodel.ToolProvidentFundLoanViewModel viewModel = this.mViewModel;
        java.lang.String viewModelRepaymentGetValue = null;
        java.lang.String viewModelTermYearsGetValue = null;
        java.lang.String viewModelPrincipalGetValue = null;
        // One variable serves all four LiveData. Each block reassigns it when viewModel is
        // non-null; when viewModel is null it stays null throughout, and every text view gets
        // null.
        androidx.lifecycle.LiveData<java.lang.String> viewModelValue = null;
        java.lang.String viewModelRateGetValue = null;

        // 0xbb covers bits 0, 1, 3, 4, 5 and 7, so a change to the title bar alone (bit 2) skips
        // every LiveData read.
        if ((dirtyFlags & 0xbbL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        viewModelValue = viewModel.getTotalInterest();
                    }
                    // Registering the current LiveData under id 0 makes its later changes arrive
                    // as onFieldChange case 0, which sets 0x1. Ids 1, 3 and 4 below work the same
                    // way.
                    updateLiveDataRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    viewModelRateGetValue = viewModelValue.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        viewModelValue = viewModel.getTotalRepayment();
                    }
                    updateLiveDataRegistration(1, viewModelValue);


                if (viewModelValue != null) {
                    viewModelTermYearsGetValue = viewModelValue.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        viewModelValue = viewModel.getRepayment();
                    }
                    updateLiveDataRegistration(3, viewModelValue);


                if (viewModelValue != null) {
                    viewModelRepaymentGetValue = viewModelValue.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        viewModelValue = viewModel.getMonthlyPayment();
                    }
                    updateLiveDataRegistration(4, viewModelValue);


                if (viewModelValue != null) {
                    viewModelPrincipalGetValue = viewModelValue.getValue();
                }
            }
        }
        // Each view is written under the same mask that read its value. loanAmountText takes
        // getMonthlyPayment, loanRateText getTotalInterest, loanPeriodText getRepayment and
        // loanTotalText getTotalRepayment.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountText, viewModelPrincipalGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanRateText, viewModelRateGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanPeriodText, viewModelRepaymentGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loanTotalText, viewModelTermYearsGetValue);
        }
        // Runs on every pass, whatever the bits, so the title bar applies its own pending
        // bindings.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): vm.getTotalInterest()
        flag 1 (0x2L): vm.getTotalRepayment()
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): vm.getRepayment()
        flag 4 (0x10L): vm.getMonthlyPayment()
        flag 5 (0x20L): vm
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
