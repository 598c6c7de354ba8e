package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/** Binding of the tool_title_bar layout: a title bar, no variables. */
public class ToolTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    public ToolTitleBarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleBar = (TitleBar) root;
        titleBar.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
