package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the title_bar_transparent_black layout: a title bar, no variables. */
public class TitleBarTransparentBlackBinding extends ToolTitleBarBinding {
    public TitleBarTransparentBlackBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
