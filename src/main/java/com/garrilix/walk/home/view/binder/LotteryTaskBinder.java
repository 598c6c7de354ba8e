package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeLotteryTask;

/** The walk list's lucky draw row. */
public class LotteryTaskBinder extends TextItemBinder<HomeLotteryTask> {
    @Override
    protected CharSequence textOf(HomeLotteryTask item) {
        return item.getTitle();
    }
}
