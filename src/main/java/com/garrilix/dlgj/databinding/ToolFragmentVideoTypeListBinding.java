/*
 * Typed binding for one video category page. It exposes the refresh layout and the video
 * RecyclerView as final fields and holds a single view model variable. The subclass stores the
 * view model through setVm, and getVm returns it, null until set. inflate builds the binding from
 * tool_fragment_video_type_list through the data binding library.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.viewmodel.VideoTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** tool_fragment_video_type_list: one category's video grid in its refresh layout. */
public abstract class ToolFragmentVideoTypeListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvVideo;

    /**
     * The only variable; setVariable accepts it under BR.vm.
     */
    protected VideoTypeListViewModel mVm;

    protected ToolFragmentVideoTypeListBinding(Object bindingComponent, View root, int localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView rvVideo) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvVideo = rvVideo;
    }

    public abstract void setVm(@Nullable VideoTypeListViewModel vm);

    @Nullable
    public VideoTypeListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters.
        return ViewDataBinding.<ToolFragmentVideoTypeListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_type_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
