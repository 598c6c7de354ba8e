/*
 * Typed binding for the provident fund loan screen. The constructor receives the mapped views,
 * including the title bar binding, the results layout and the repayment list, and keeps the ones
 * exposed as final fields. The view model and click handler are held for a subclass to store
 * through the abstract setters. inflate builds the concrete binding from
 * tool_fragment_provident_fund_loan through the data binding library.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolProvidentFundLoanFragment;
import com.garrilix.dlgj.viewmodel.ToolProvidentFundLoanViewModel;

/** Base binding for tool_fragment_provident_fund_loan: the four summary texts, the title bar and the schedule list. */
public abstract class ToolFragmentProvidentFundLoanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final View footView;
    /**
     * A binding object rather than a view, because the title bar comes from an include in the
     * library module.
     */
    @NonNull
    public final TitleBarTransparentBlackBinding titleBar;
    /**
     * Filled from the constructor's repaymentRv parameter, so the field and parameter names
     * differ.
     */
    @NonNull
    public final RecyclerView loanList;
    /**
     * Container of the summary texts below, kept so the whole result block can be reached as one
     * view.
     */
    @NonNull
    public final ConstraintLayout resultLay;
    @NonNull
    public final TextView loanAmountText;
    @NonNull
    public final TextView loanRateText;
    @NonNull
    public final TextView loanPeriodText;
    @NonNull
    public final TextView loanTotalText;
    @Bindable
    protected ToolProvidentFundLoanViewModel mViewModel;
    /**
     * Typed ProxyClick but exposed as clickHandler through its setter and getter; it stays null
     * until set.
     */
    @Bindable
    protected ToolProvidentFundLoanFragment.ProxyClick mClickHandler;

    /**
     * A subclass must pass the views in exactly this order. Swapping two TextView arguments still
     * compiles, but binds each field to the wrong text; the four stored value texts are amount,
     * rate, period and total.
     */
    protected ToolFragmentProvidentFundLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flTranslucent, View footView, TitleBarTransparentBlackBinding titleBar, RecyclerView repaymentRv,
        ConstraintLayout resultLay, TextView textView1, TextView loanAmountText, TextView textView3, TextView loanRateText,
        TextView textView5, TextView loanPeriodText, TextView loanTotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.footView = footView;
        this.titleBar = titleBar;
        // The list arrives as repaymentRv and is exposed as loanList.
        this.loanList = repaymentRv;
        this.resultLay = resultLay;
        this.loanAmountText = loanAmountText;
        this.loanRateText = loanRateText;
        this.loanPeriodText = loanPeriodText;
        this.loanTotalText = loanTotalText;
    }

    public abstract void setViewModel(@Nullable ToolProvidentFundLoanViewModel viewModel);

    public abstract void setClickHandler(@Nullable ToolProvidentFundLoanFragment.ProxyClick clickHandler);

    @Nullable
    public ToolProvidentFundLoanViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolProvidentFundLoanFragment.ProxyClick getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ToolFragmentProvidentFundLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters.
        return ViewDataBinding.<ToolFragmentProvidentFundLoanBinding>inflateInternal(inflater, R.layout.tool_fragment_provident_fund_loan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
