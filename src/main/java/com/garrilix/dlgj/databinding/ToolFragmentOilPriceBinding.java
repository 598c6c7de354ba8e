/*
 * Typed binding for the oil price screen. It holds the translucent frame, the price list and the
 * included transparent-black title bar binding as final fields. The view model and click proxy are
 * stored by subclasses through the abstract setters. inflate hands tool_fragment_oil_price to the
 * data binding library, which builds the concrete binding, and the getters return the last stored
 * values, which are null until set.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolOilPriceFragment;
import com.garrilix.dlgj.viewmodel.ToolOilPriceViewModel;

/** Base binding for tool_fragment_oil_price: the status-bar spacer, the included title bar and the price list. */
public abstract class ToolFragmentOilPriceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final RecyclerView oilPriceList;
    /**
     * A binding object rather than a view, because the title bar is an include from the library
     * module.
     */
    @NonNull
    public final TitleBarTransparentBlackBinding titleBar;
    @Bindable
    protected ToolOilPriceViewModel mViewModel;
    /**
     * Set through setProxyClick, which setVariable reaches under BR.click.
     */
    @Bindable
    protected ToolOilPriceFragment.ClickProxy mProxyClick;

    /**
     * Views arrive as frame, list, then title bar, whatever their slot numbers are.
     */
    protected ToolFragmentOilPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flTranslucent, RecyclerView oilPriceList, TitleBarTransparentBlackBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.oilPriceList = oilPriceList;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable ToolOilPriceViewModel viewModel);

    public abstract void setProxyClick(@Nullable ToolOilPriceFragment.ClickProxy proxyClick);

    @Nullable
    public ToolOilPriceViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolOilPriceFragment.ClickProxy getProxyClick() {
        return mProxyClick;
    }

    @NonNull
    public static ToolFragmentOilPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ToolFragmentOilPriceBinding>inflateInternal(inflater, R.layout.tool_fragment_oil_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
