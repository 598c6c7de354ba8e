package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the title_bar_white layout: a title bar, no variables. */
public class TitleBarWhiteBinding extends ToolTitleBarBinding {
    public TitleBarWhiteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
