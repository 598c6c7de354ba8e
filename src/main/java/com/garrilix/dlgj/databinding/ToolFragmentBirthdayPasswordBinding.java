/*
 * Declares the birthday password screen's views: the result list, the confirm button and the
 * birthday picker view. It also declares two bindable slots for the view model and click proxy,
 * whose setters the generated subclass implements. The runtime builds that subclass from inflate()
 * and passes the looked-up views to the protected constructor, which keeps them in final fields
 * for the life of the binding.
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

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolBirthdayPasswordFragment;
import com.garrilix.dlgj.viewmodel.ToolBirthdayPasswordViewModel;
import com.hjq.shape.view.ShapeTextView;

/** Base binding for tool_fragment_birthday_password: the date field, the query button and the result list. */
public abstract class ToolFragmentBirthdayPasswordBinding extends ViewDataBinding {
    /**
     * Filled from the constructor parameter contentRv.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeTextView confirmView;
    @NonNull
    public final View selectBirthdayView;
    @Bindable
    protected ToolBirthdayPasswordViewModel mViewModel;
    /**
     * Null until setClick runs; getClick() returns it as stored.
     */
    @Bindable
    protected ToolBirthdayPasswordFragment.ProxyClick mClick;

    protected ToolFragmentBirthdayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentRv, ShapeTextView confirmView, View selectBirthdayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = contentRv;
        this.confirmView = confirmView;
        this.selectBirthdayView = selectBirthdayView;
    }

    public abstract void setViewModel(@Nullable ToolBirthdayPasswordViewModel viewModel);

    public abstract void setClick(@Nullable ToolBirthdayPasswordFragment.ProxyClick click);

    @Nullable
    public ToolBirthdayPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolBirthdayPasswordFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static ToolFragmentBirthdayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates tool_fragment_birthday_password and returns its binding.
        return ViewDataBinding.<ToolFragmentBirthdayPasswordBinding>inflateInternal(inflater, R.layout.tool_fragment_birthday_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
