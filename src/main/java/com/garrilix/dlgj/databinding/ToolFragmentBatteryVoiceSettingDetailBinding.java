/*
 * Declares the battery voice detail screen's sound RecyclerView and two bindable slots, a view
 * model and a click proxy, whose setters the generated subclass implements. The runtime builds the
 * subclass from inflate() and passes the looked-up list to the protected constructor. The two
 * getters return whatever the setters last stored, or null.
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
import com.garrilix.dlgj.ui.fragment.ToolBatteryVoiceSettingDetailFragment;
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingDetailViewModel;

/** Base binding for tool_fragment_battery_voice_setting_detail: the default-tone row and the sound list. */
public abstract class ToolFragmentBatteryVoiceSettingDetailBinding extends ViewDataBinding {
    /**
     * The binding sets nothing on this list, so any adapter or layout manager must be attached
     * from outside.
     */
    @NonNull
    public final RecyclerView rvBatteryVoice;
    @Bindable
    protected ToolBatteryVoiceSettingDetailViewModel mViewModel;
    /**
     * The subclass reads this field when a click happens, not when bindings run, so replacing it
     * needs no rebind.
     */
    @Bindable
    protected ToolBatteryVoiceSettingDetailFragment.DetailClickProxy mClick;

    protected ToolFragmentBatteryVoiceSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvBatteryVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBatteryVoice = rvBatteryVoice;
    }

    public abstract void setViewModel(@Nullable ToolBatteryVoiceSettingDetailViewModel viewModel);

    public abstract void setClick(@Nullable ToolBatteryVoiceSettingDetailFragment.DetailClickProxy click);

    @Nullable
    public ToolBatteryVoiceSettingDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolBatteryVoiceSettingDetailFragment.DetailClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ToolFragmentBatteryVoiceSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates tool_fragment_battery_voice_setting_detail using the default component.
        return ViewDataBinding.<ToolFragmentBatteryVoiceSettingDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
