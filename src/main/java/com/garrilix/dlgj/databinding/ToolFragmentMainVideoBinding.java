/*
 * Abstract binding for the tool_fragment_main_video layout. It exposes a container, a tab
 * indicator and a ViewPager2, and declares no bindable variables. Its inflate and bind overloads
 * all end in inflateInternal or ViewDataBinding.bind with that layout id, using the default
 * binding component unless one is passed in.
 */
package com.garrilix.dlgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.R;

public abstract class ToolFragmentMainVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flTranslucent;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpVideo;

    protected ToolFragmentMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flVideoContainer,
        net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
        androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters are stored under other names: flVideoContainer becomes flTranslucent and
        // viewPager becomes vpVideo. A subclass must pass the views in this order.
        this.flTranslucent = flVideoContainer;
        this.magicIndicator = magicIndicator;
        this.vpVideo = viewPager;
    }

    @NonNull
    public static ToolFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned view is not attached to
        // any container.
        return androidx.databinding.ViewDataBinding.<ToolFragmentMainVideoBinding>inflateInternal(inflater, R.layout.tool_fragment_main_video, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ToolFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ToolFragmentMainVideoBinding>inflateInternal(inflater, R.layout.tool_fragment_main_video, root, attachToRoot, bindingComponent);
    }

    public static ToolFragmentMainVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentMainVideoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding class by the layout id, so the cast holds for a
        // view inflated from tool_fragment_main_video.
        return (ToolFragmentMainVideoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tool_fragment_main_video);
    }

}
