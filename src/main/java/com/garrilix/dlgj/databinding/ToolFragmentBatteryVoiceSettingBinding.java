/*
 * Holds the battery voice setting screen's views: an included title bar binding, a tab strip and a
 * ViewPager2. It also has view model and click proxy slots whose setters the generated subclass
 * implements. The runtime creates the subclass from inflate() and passes the included binding and
 * views to the protected constructor. The getters only return the values the setters last stored,
 * or null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.dlgj.R;
import com.garrilix.dlgj.ui.fragment.ToolBatteryVoiceSettingFragment;
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Base binding for tool_fragment_battery_voice_setting: an included title bar, the tab strip and the pager. */
public abstract class ToolFragmentBatteryVoiceSettingBinding extends ViewDataBinding {
    /**
     * The title bar is a nested binding; the subclass forwards invalidation, execution and the
     * lifecycle owner to it.
     */
    @NonNull
    public final ToolTitleBarBinding include;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 vpNews;
    /**
     * Null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected ToolBatteryVoiceSettingViewModel mViewModel;
    @Bindable
    protected ToolBatteryVoiceSettingFragment.ClickProxy mClick;

    protected ToolFragmentBatteryVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolTitleBarBinding include, MagicIndicator magicIndicator, ViewPager2 vpNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.magicIndicator = magicIndicator;
        this.vpNews = vpNews;
    }

    public abstract void setViewModel(@Nullable ToolBatteryVoiceSettingViewModel viewModel);

    public abstract void setClick(@Nullable ToolBatteryVoiceSettingFragment.ClickProxy click);

    @Nullable
    public ToolBatteryVoiceSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ToolBatteryVoiceSettingFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static ToolFragmentBatteryVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates tool_fragment_battery_voice_setting using the default component.
        return ViewDataBinding.<ToolFragmentBatteryVoiceSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_battery_voice_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
