package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.NewHomeSingleTask;

/** A single task card of the new walk list. */
public class NewHomeSingleTaskBinder extends TextItemBinder<NewHomeSingleTask> {
    @Override
    protected CharSequence textOf(NewHomeSingleTask item) {
        return item.getTitle();
    }
}
