/*
 * Abstract binding for fragment_log_out. It holds the included title bar's binding and the web
 * view, both final and set by the constructor, plus the view model and click proxy variables.
 * FragmentLogOutBindingImpl supplies the setters and the binding logic. inflate goes through the
 * default DataBindingComponent with R.layout.fragment_log_out, which picks the layout's binding
 * class.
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

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.LogOutFragment;
import com.garrilix.dlgj.viewmodel.LogOutViewModel;

/** Base binding for fragment_log_out: the included title bar and the notice page. */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
    @NonNull
    public final ToolTitleBarBinding titleBarLayout;
    @NonNull
    public final JLWebView webView;
    /**
     * Written only by the subclass's setters; until one runs, the getters return null.
     */
    @Bindable
    protected LogOutViewModel mViewModel;
    @Bindable
    protected LogOutFragment.ProxyClick mProxyClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed on to
     * ViewDataBinding.
     */
    protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolTitleBarBinding titleBarLayout, JLWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.webView = webView;
    }

    /**
     * Also reached through setVariable with the vm id, as setProxyClick is with the click id.
     */
    public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

    public abstract void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick);

    @Nullable
    public LogOutViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public LogOutFragment.ProxyClick getProxyClick() {
        return mProxyClick;
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
