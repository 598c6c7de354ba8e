/*
 * Declares the typed views of the standard weight calculator screen and a bindable view model
 * slot; the generated subclass fills the views from one tree walk and implements setViewModel.
 * Callers inflate through inflate(), set the view model, and can read it back through
 * getViewModel(). The view fields are final, so they are fixed at construction and stay valid for
 * the life of the binding.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.viewmodel.ToolStandardWeighCalculatorViewModel;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

/** Base binding for fragment_tool_standard_weigh_calculator: gender, height and weight inputs, the button and the result. */
public abstract class FragmentToolStandardWeighCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final EditText etHeight;
    @NonNull
    public final EditText etWeigh;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final ShapeTextView stvCalculate;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvResult;
    /**
     * Written only by the subclass's setViewModel; until a model is set it is null, and
     * getViewModel() returns null.
     */
    @Bindable
    protected ToolStandardWeighCalculatorViewModel mViewModel;

    /**
     * _localFieldCount tells the runtime how many observable slots the subclass will register; the
     * subclass shown passes 1.
     */
    protected FragmentToolStandardWeighCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etHeight, EditText etWeigh, FrameLayout flStatusBar, RadioGroup rgGender, ShapeTextView stvCalculate,
        TitleBar titleBar, TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etHeight = etHeight;
        this.etWeigh = etWeigh;
        this.flStatusBar = flStatusBar;
        this.rgGender = rgGender;
        this.stvCalculate = stvCalculate;
        this.titleBar = titleBar;
        this.tvResult = tvResult;
    }

    /**
     * The implementation stores the model and schedules a full rebind, so the result visibility
     * follows the new model's state.
     */
    public abstract void setViewModel(@Nullable ToolStandardWeighCalculatorViewModel viewModel);

    @Nullable
    public ToolStandardWeighCalculatorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentToolStandardWeighCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; with attachToRoot false, adding the root to
        // a parent is left to the caller.
        return ViewDataBinding.<FragmentToolStandardWeighCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_standard_weigh_calculator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
