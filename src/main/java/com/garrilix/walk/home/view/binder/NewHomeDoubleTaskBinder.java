package com.garrilix.walk.home.view.binder;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.walk.NewHomeDoubleTask;

/** A card of two tasks of the new walk list, shown in a FragmentActivity. */
public class NewHomeDoubleTaskBinder extends TextItemBinder<NewHomeDoubleTask> {

    public NewHomeDoubleTaskBinder(FragmentActivity activity) {
    }

    @Override
    protected CharSequence textOf(NewHomeDoubleTask item) {
        return item.getTitle();
    }
}
