/*
 * Gives typed access to the about-us screen: an included title bar binding, three row containers
 * and two text views. It also holds two bindable slots, a view model and a click proxy, which the
 * concrete subclass fills. inflate() goes through the data binding runtime, which picks the
 * subclass for the layout and hands it the looked-up views to pass up to the protected
 * constructor. The getters only return what the subclass setters last stored.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolAboutUsFragment;
import com.garrilix.dlgj.viewmodel.ToolAboutUsViewModel;

/** Base binding for tool_about_us_fragment: the included title bar, the three rows and their texts. */
public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
    /**
     * Holds a nested binding for the included title bar layout rather than a view; the title bar's
     * own views are reached through it.
     */
    @NonNull
    public final ToolTitleBarBinding titleBar;
    @NonNull
    public final LinearLayoutCompat layoutFirst;
    @NonNull
    public final LinearLayoutCompat layoutSecond;
    @NonNull
    public final LinearLayoutCompat layoutThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @Bindable
    protected ToolAboutUsViewModel mViewModel;
    /**
     * Read back through getProxyClick(); null until the subclass's setProxyClick stores a value.
     */
    @Bindable
    protected ToolAboutUsFragment.ProxyClick mProxy;

    protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatImageView4, ToolTitleBarBinding titleBar, LinearLayoutCompat layoutFirst,
        LinearLayoutCompat layoutSecond, LinearLayoutCompat layoutThird, TextView textFirst, TextView textSecond, View view2) {
        // The runtime sizes its table of observable listeners from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Abstract, so whether setting the model schedules a rebind is up to the subclass.
     */
    public abstract void setViewModel(@Nullable ToolAboutUsViewModel viewModel);

    public abstract void setProxyClick(@Nullable ToolAboutUsFragment.ProxyClick proxyClick);

    @Nullable
    public ToolAboutUsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolAboutUsFragment.ProxyClick getProxyClick() {
        return mProxy;
    }

    @NonNull
    public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
