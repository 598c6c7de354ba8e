/*
 * Typed binding for the vertical video feed. Final fields expose the refresh layout, the
 * ViewPager2 and the ivSelect text view. The view model and click handler are held for a subclass,
 * whose setVm and setClick store them, and the getters return them, which are null until set.
 * inflate builds the binding from tool_fragment_video_list through the data binding library.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolVideoListFragment;
import com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** tool_fragment_video_list: the vertical video pager in its refresh layout, the sound toggle and the exit button. */
public abstract class ToolFragmentVideoListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Despite its name this is a TextView; its click goes to the click handler.
     */
    @NonNull
    public final TextView ivSelect;

    /**
     * The subclass reads this during executeBindings to reach the exit LiveData.
     */
    protected ToolVideoDetailViewModel mVm;
    /**
     * Read at each click by the subclass; while it is null, clicks do nothing.
     */
    protected ToolVideoListFragment.ProxyClickHandler mClick;

    protected ToolFragmentVideoListBinding(Object bindingComponent, View root, int localFieldCount,
        SmartRefreshLayout refreshLayout, ViewPager2 viewPager, TextView ivSelect) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
        this.ivSelect = ivSelect;
    }

    public abstract void setVm(@Nullable ToolVideoDetailViewModel vm);

    public abstract void setClick(@Nullable ToolVideoListFragment.ProxyClickHandler click);

    @Nullable
    public ToolVideoDetailViewModel getVm() {
        return mVm;
    }

    @Nullable
    public ToolVideoListFragment.ProxyClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters.
        return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
