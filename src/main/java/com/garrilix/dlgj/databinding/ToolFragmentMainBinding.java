/*
 * Abstract binding for the tool_fragment_main layout. It holds the views that screen code reads
 * directly, the @Bindable view model and click handler fields that a subclass's setters fill, and
 * static factories. Every inflate and bind overload ends in inflateInternal or
 * ViewDataBinding.bind with that layout id, using the default binding component unless one is
 * passed in. The binding library then returns the concrete subclass for that layout.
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

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolMainFragment;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar;
    @NonNull
    public final android.widget.FrameLayout flTranslucent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConstellation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTool;
    @NonNull
    public final android.widget.TextView textView9;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final com.yangp.ypwaveview.YPWaveView waveView;
    /**
     * Returned by getViewModel. The subclass's setViewModel writes it, then marks it dirty and
     * requests a rebind.
     */
    @Bindable
    protected com.garrilix.dlgj.viewmodel.ToolMainViewModel mViewModel;
    /**
     * Returned by getClickProxy and written only through the subclass's setClickProxy.
     */
    @Bindable
    protected ToolMainFragment.ClickHandler mClickProxy;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes. The view arguments
     * arrive in the order the subclass constructor casts them from its bindings array.
     */
    protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView appCompatImageView,
        androidx.appcompat.widget.AppCompatImageView appCompatImageView2,
        androidx.appcompat.widget.AppCompatImageView appCompatImageView3,
        androidx.appcompat.widget.AppCompatImageView appCompatImageView4,
        com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar,
        android.widget.FrameLayout flTranslucent, androidx.recyclerview.widget.RecyclerView rvConstellation,
        androidx.recyclerview.widget.RecyclerView rvTool, com.hjq.shape.layout.ShapeConstraintLayout shapeConstraintLayout,
        com.hjq.shape.view.ShapeView shapeView, com.hjq.shape.view.ShapeView shapeView2,
        android.widget.TextView textView7, android.widget.TextView textView9, android.view.View view2,
        com.yangp.ypwaveview.YPWaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.circularProgressBar = circularProgressBar;
        this.flTranslucent = flTranslucent;
        this.rvConstellation = rvConstellation;
        this.rvTool = rvTool;
        this.textView9 = textView9;
        this.view2 = view2;
        this.waveView = waveView;
    }

    public abstract void setViewModel(@Nullable com.garrilix.dlgj.viewmodel.ToolMainViewModel viewModel);

    public abstract void setClickProxy(@Nullable ToolMainFragment.ClickHandler clickProxy);

    @Nullable
    public com.garrilix.dlgj.viewmodel.ToolMainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolMainFragment.ClickHandler getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. attachToRoot decides whether the inflated
        // root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned view stands alone until
        // the caller adds it somewhere.
        return androidx.databinding.ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, root, attachToRoot, bindingComponent);
    }

    public static ToolFragmentMainBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentMainBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class by the layout id, so the cast holds for a
        // view inflated from tool_fragment_main.
        return (ToolFragmentMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tool_fragment_main);
    }

}
