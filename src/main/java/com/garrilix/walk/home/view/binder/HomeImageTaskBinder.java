package com.garrilix.walk.home.view.binder;

import com.garrilix.common.bean.walk.HomeImageTask;

/** An image row of the walk lists. */
public class HomeImageTaskBinder extends ImageItemBinder<HomeImageTask> {
    @Override
    protected String imageOf(HomeImageTask item) {
        return item.getImg();
    }
}
