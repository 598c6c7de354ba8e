/*
 * Declares the typed binding for the favorite-sound screen. The included title bar arrives as its
 * own binding object and the sound list as a RecyclerView, both kept in final fields. The view
 * model and click proxy are held for a subclass, which stores them through the two abstract
 * setters. Callers obtain an instance through inflate, and the getters return whatever was last
 * stored.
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

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolMyFavoriteBatteryVoiceFragment;
import com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel;

/** Base binding for tool_fragment_my_favorite_battery_voice: an included title bar and the sound list. */
public abstract class ToolFragmentMyFavoriteBatteryVoiceBinding extends ViewDataBinding {
    /**
     * A binding rather than a view, because the title bar comes from an include in another module.
     */
    @NonNull
    public final ToolTitleBarBinding titleBar;
    @NonNull
    public final RecyclerView rvBatteryVoice;
    @Bindable
    protected ToolHuaWeiBatteryVoiceViewModel mViewModel;
    /**
     * Filled by setClickProxy, which setVariable reaches under BR.click; it stays null until set.
     */
    @Bindable
    protected ToolMyFavoriteBatteryVoiceFragment.ClickProxy mClickProxy;

    /**
     * A subclass must pass the title bar binding and the list in this order, after the library's
     * three arguments.
     */
    protected ToolFragmentMyFavoriteBatteryVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolTitleBarBinding titleBar, RecyclerView rvBatteryVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rvBatteryVoice = rvBatteryVoice;
    }

    public abstract void setViewModel(@Nullable ToolHuaWeiBatteryVoiceViewModel viewModel);

    public abstract void setClickProxy(@Nullable ToolMyFavoriteBatteryVoiceFragment.ClickProxy clickProxy);

    @Nullable
    public ToolHuaWeiBatteryVoiceViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolMyFavoriteBatteryVoiceFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static ToolFragmentMyFavoriteBatteryVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id lets the library choose the concrete binding class; with attachToRoot
        // false, the root is only used for layout parameters.
        return ViewDataBinding.<ToolFragmentMyFavoriteBatteryVoiceBinding>inflateInternal(inflater, R.layout.tool_fragment_my_favorite_battery_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
