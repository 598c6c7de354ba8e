package com.garrilix.dlgj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.common.databinding.ViewOnlyBinding;

/** Binding of the item_birthday_password_list row; the adapter fills the row through its view holder, so nothing is bound here. */
public class ItemBirthdayPasswordListBindingImpl extends ViewOnlyBinding {
    public ItemBirthdayPasswordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
    }
}
