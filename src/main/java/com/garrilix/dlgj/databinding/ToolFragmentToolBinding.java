/*
 * Declares the typed handle for the tool_fragment_tool layout. It holds views as public final
 * fields, keeps the view model and ProxyClick as bindable fields with getters, and leaves the
 * setters to a subclass. Callers obtain instances through the static inflate and bind methods,
 * which go through ViewDataBinding keyed by R.layout.tool_fragment_tool rather than calling this
 * constructor.
 */
package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.garrilix.dlgj.R;

public abstract class ToolFragmentToolBinding extends ViewDataBinding {
    /**
     * Called by the concrete subclass with views already located. _localFieldCount is the number
     * of observed sources that the subclass tracks.
     */
    protected ToolFragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.hjq.shape.layout.ShapeConstraintLayout constraintLayout2
        ,android.widget.FrameLayout flTranslucent
        ,TitleBarTransparentBlackBinding titleBar
        ,android.widget.LinearLayout layoutAction1
        ,android.widget.LinearLayout layoutAction2
        ,android.widget.LinearLayout layoutAction3
        ,androidx.core.widget.NestedScrollView nestedScrollView
        ,android.widget.EditText toolInputEditText
        ,android.widget.TextView toolInputTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.titleBar = titleBar;
        this.layoutAction1 = layoutAction1;
        this.layoutAction2 = layoutAction2;
        this.layoutAction3 = layoutAction3;
        this.nestedScrollView = nestedScrollView;
        this.toolInputEditText = toolInputEditText;
    }
    @Bindable
    protected com.garrilix.dlgj.viewmodel.ToolToolViewModel mViewModel;
    @Bindable
    protected com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick mProxyClick;

    /**
     * The implementation stores the value, marks bindings dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolToolViewModel viewModel);
    public abstract void setProxyClick(@Nullable com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick proxyClick);
    @Nullable
    public com.garrilix.dlgj.viewmodel.ToolToolViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.garrilix.dlgj.ui.fragment.ToolToolFragment.ProxyClick getProxyClick() {
        return mProxyClick;
    }
    @NonNull
    public final android.widget.FrameLayout flTranslucent;
    @NonNull
    public final TitleBarTransparentBlackBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout layoutAction1;
    @NonNull
    public final android.widget.LinearLayout layoutAction2;
    @NonNull
    public final android.widget.LinearLayout layoutAction3;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.EditText toolInputEditText;
    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
        public static ToolFragmentToolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ToolFragmentToolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.<ToolFragmentToolBinding>inflateInternal(inflater, R.layout.tool_fragment_tool, root, attachToRoot, component);
        }
    /**
     * Inflates with no parent and unattached, so the caller must add the root view itself.
     */
    @NonNull
        public static ToolFragmentToolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ToolFragmentToolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.<ToolFragmentToolBinding>inflateInternal(inflater, R.layout.tool_fragment_tool, null, false, component);
        }
        /**
         * Binds to a view that is already inflated. The cast holds only for a view inflated from
         * tool_fragment_tool.
         */
        public static ToolFragmentToolBinding bind(@NonNull android.view.View view) {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ToolFragmentToolBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            return (ToolFragmentToolBinding)bind(component, view, R.layout.tool_fragment_tool);
        }
}
