/*
 * The mvvm library's mapper turns a layout id, or a layout tag, into one of its three title-bar
 * bindings. It extends the common module's mapper. Both lookups answer only for this library's
 * layouts and return null or 0 for anything else.
 */
package com.example.library_mvvm;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;

/** The mvvm library's binding mapper: its three title-bar layouts, included by the tool pages. */
public class DataBinderMapperImpl extends com.garrilix.common.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not listed here gives null.
        if (layoutId == R.layout.tool_title_bar) return new ToolTitleBarBinding(component, view);
        if (layoutId == R.layout.title_bar_white) return new TitleBarWhiteBinding(component, view);
        if (layoutId == R.layout.title_bar_transparent_black) return new TitleBarTransparentBlackBinding(component, view);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag has the form "layout/<name>_0". A null tag makes the string switch throw
        // NullPointerException.
        switch (tag) {
            case "layout/tool_title_bar_0": return R.layout.tool_title_bar;
            case "layout/title_bar_white_0": return R.layout.title_bar_white;
            case "layout/title_bar_transparent_black_0": return R.layout.title_bar_transparent_black;
            // Tags this library does not own map to 0.
            default: return 0;
        }
    }
}
