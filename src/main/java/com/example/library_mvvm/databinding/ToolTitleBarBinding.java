/*
 * The tool_title_bar layout's root view is the title bar itself, so the binding casts root instead
 * of looking up a child. The cast throws ClassCastException if the root is another view type.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.garrilix.common.databinding.ViewOnlyBinding;
import com.hjq.bar.TitleBar;

/** Binding of the tool_title_bar layout: a title bar, no variables. */
public class ToolTitleBarBinding extends ViewOnlyBinding {
    @NonNull
    public final TitleBar titleBar;

    public ToolTitleBarBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleBar = (TitleBar) root;
        // The root's tag is cleared once the binding is built.
        titleBar.setTag(null);
    }
}
