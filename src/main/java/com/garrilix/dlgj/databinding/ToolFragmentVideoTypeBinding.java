/*
 * Typed binding for the video category screen. It keeps the translucent frame and the category
 * RecyclerView as final fields. It also holds a view model and a ResetState click object, which
 * the subclass stores through its abstract setters. The getters return these values, which are
 * null until set. inflate creates the binding from tool_fragment_video_type through the data
 * binding library.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolVideoTypeFragment;
import com.garrilix.dlgj.viewmodel.VideoTypeViewModel;

/** tool_fragment_video_type: the category strip and the flFragment container of the category pages. */
public abstract class ToolFragmentVideoTypeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final RecyclerView rvVideoType;

    protected VideoTypeViewModel mVm;
    /**
     * Typed as ToolVideoTypeFragment.ResetState even though the setter and getter call it click;
     * setVariable routes BR.click here.
     */
    protected ToolVideoTypeFragment.ResetState mClick;

    protected ToolFragmentVideoTypeBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout flTranslucent, RecyclerView rvVideoType) {
        super(bindingComponent, root, localFieldCount);
        this.flTranslucent = flTranslucent;
        this.rvVideoType = rvVideoType;
    }

    public abstract void setVm(@Nullable VideoTypeViewModel vm);

    public abstract void setClick(@Nullable ToolVideoTypeFragment.ResetState click);

    @Nullable
    public VideoTypeViewModel getVm() {
        return mVm;
    }

    @Nullable
    public ToolVideoTypeFragment.ResetState getClick() {
        return mClick;
    }

    @NonNull
    public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters.
        return ViewDataBinding.<ToolFragmentVideoTypeBinding>inflateInternal(inflater, R.layout.tool_fragment_video_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
